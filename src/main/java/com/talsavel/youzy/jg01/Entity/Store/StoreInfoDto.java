/*
 * Carries one store record as a mutable JavaBean made of private fields, each with a public getter
 * and setter, and no other behaviour. Every setter stores its argument unchanged and every getter
 * returns what was stored, so an instance holds exactly what the last caller wrote. Nothing is
 * validated, converted or updated across fields. Unset fields keep the Java defaults of null for
 * strings, 0 for ints and false for booleans, so a field never set reads the same as an explicit
 * zero or false.
 */
package com.talsavel.youzy.jg01.Entity.Store;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the only way to
 * create an instance, and every field is filled afterwards through its setter.
 */
public class StoreInfoDto {

    /**
     * Field names start with a capital letter, but the accessor names still follow JavaBeans form,
     * so bean introspection derives property names such as storeKey from getStoreKey rather than
     * from the field names.
     */
    private String StoreKey;
    private String Name;
    private String Province;
    private String City;
    private String County;
    private String Address;
    private String BusinessHours;
    private String Owner;
    private String Telephone;
    /**
     * ManagerId is an int, so 0 is both the default and a value a caller could set; nothing here
     * distinguishes an unassigned ManagerId from one set to 0.
     */
    private int ManagerId;
    private String Mobile;
    /**
     * StoreTypeId and the separate StoreType field are independent: setting one leaves the other
     * untouched, so callers keep them consistent themselves.
     */
    private int StoreTypeId;
    private String StoreLogo;
    private String StoreAppLogo;
    private String StoreUrl;
    private String Description;
    private String Remark;
    private int AccountCount;
    private int ExpertCount;
    private String Email;
    /**
     * Balance, Turnover and OrderNos are plain ints with no bounds check, so negative values are
     * stored exactly as given.
     */
    private int Balance;
    /**
     * IsFreeze and FreezeDes are not linked: setting the flag neither requires nor clears the
     * description.
     */
    private boolean IsFreeze;
    private String FreezeDes;
    /**
     * VersionTypeId and the later VersionType field are stored separately, and neither setter
     * touches the other.
     */
    private int VersionTypeId;
    private String Copyright;
    /**
     * Time values in this class, such as ExpiredTime and the audit times below, are kept as
     * strings that are neither parsed nor compared here, so their format and ordering are up to
     * callers.
     */
    private String ExpiredTime;
    private int Turnover;
    private int OrderNos;
    private String Banner;
    private int StoreType;
    private int VersionType;
    /**
     * The deletion and modification audit fields are independent: setIsDeleted(true) fills neither
     * DeletionTime nor DeleterUserId.
     */
    private boolean IsDeleted;
    private String DeleterUserId;
    private String DeletionTime;
    private String LastModificationTime;
    private String LastModifierUserId;
    private String CreationTime;
    private String CreatorUserId;
    private int Id;

    public String getStoreKey() {
        return StoreKey;
    }

    public void setStoreKey(String StoreKey) {
        this.StoreKey = StoreKey;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getBusinessHours() {
        return BusinessHours;
    }

    public void setBusinessHours(String BusinessHours) {
        this.BusinessHours = BusinessHours;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String Owner) {
        this.Owner = Owner;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public int getManagerId() {
        return ManagerId;
    }

    public void setManagerId(int ManagerId) {
        this.ManagerId = ManagerId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getStoreTypeId() {
        return StoreTypeId;
    }

    public void setStoreTypeId(int StoreTypeId) {
        this.StoreTypeId = StoreTypeId;
    }

    public String getStoreLogo() {
        return StoreLogo;
    }

    public void setStoreLogo(String StoreLogo) {
        this.StoreLogo = StoreLogo;
    }

    public String getStoreAppLogo() {
        return StoreAppLogo;
    }

    public void setStoreAppLogo(String StoreAppLogo) {
        this.StoreAppLogo = StoreAppLogo;
    }

    public String getStoreUrl() {
        return StoreUrl;
    }

    public void setStoreUrl(String StoreUrl) {
        this.StoreUrl = StoreUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getAccountCount() {
        return AccountCount;
    }

    public void setAccountCount(int AccountCount) {
        this.AccountCount = AccountCount;
    }

    public int getExpertCount() {
        return ExpertCount;
    }

    public void setExpertCount(int ExpertCount) {
        this.ExpertCount = ExpertCount;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public int getBalance() {
        return Balance;
    }

    public void setBalance(int Balance) {
        this.Balance = Balance;
    }

    /**
     * Boolean getters use the is prefix, so bean introspection reads this accessor as the property
     * isFreeze, not isIsFreeze.
     */
    public boolean isIsFreeze() {
        return IsFreeze;
    }

    public void setIsFreeze(boolean IsFreeze) {
        this.IsFreeze = IsFreeze;
    }

    public String getFreezeDes() {
        return FreezeDes;
    }

    public void setFreezeDes(String FreezeDes) {
        this.FreezeDes = FreezeDes;
    }

    public int getVersionTypeId() {
        return VersionTypeId;
    }

    public void setVersionTypeId(int VersionTypeId) {
        this.VersionTypeId = VersionTypeId;
    }

    public String getCopyright() {
        return Copyright;
    }

    public void setCopyright(String Copyright) {
        this.Copyright = Copyright;
    }

    public String getExpiredTime() {
        return ExpiredTime;
    }

    public void setExpiredTime(String ExpiredTime) {
        this.ExpiredTime = ExpiredTime;
    }

    public int getTurnover() {
        return Turnover;
    }

    public void setTurnover(int Turnover) {
        this.Turnover = Turnover;
    }

    public int getOrderNos() {
        return OrderNos;
    }

    public void setOrderNos(int OrderNos) {
        this.OrderNos = OrderNos;
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String Banner) {
        this.Banner = Banner;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int StoreType) {
        this.StoreType = StoreType;
    }

    public int getVersionType() {
        return VersionType;
    }

    public void setVersionType(int VersionType) {
        this.VersionType = VersionType;
    }

    /**
     * Under the same is-prefix rule, introspection exposes this accessor as the property
     * isDeleted.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public String getDeleterUserId() {
        return DeleterUserId;
    }

    public void setDeleterUserId(String DeleterUserId) {
        this.DeleterUserId = DeleterUserId;
    }

    public String getDeletionTime() {
        return DeletionTime;
    }

    public void setDeletionTime(String DeletionTime) {
        this.DeletionTime = DeletionTime;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String LastModificationTime) {
        this.LastModificationTime = LastModificationTime;
    }

    public String getLastModifierUserId() {
        return LastModifierUserId;
    }

    public void setLastModifierUserId(String LastModifierUserId) {
        this.LastModifierUserId = LastModifierUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public String getCreatorUserId() {
        return CreatorUserId;
    }

    public void setCreatorUserId(String CreatorUserId) {
        this.CreatorUserId = CreatorUserId;
    }

    public int getId() {
        return Id;
    }

    /**
     * Overwrites the identifier with no uniqueness check, so two instances can carry the same Id;
     * until this is called Id reads 0.
     */
    public void setId(int Id) {
        this.Id = Id;
    }
}
