/*
 * Carries one user record as a mutable JavaBean of private fields paired with public getters and
 * setters, and nothing else. Each setter copies its argument into its field with no validation or
 * conversion, and each getter returns the value as stored, so the object reflects only the last
 * values written. Strings start as null, ints as 0 and booleans as false, so an unset numeric
 * field reads the same as an explicit zero. The fields fall into groups: Username and Password,
 * personal details, contact and address, two parallel groups prefixed F and M, account values and
 * audit fields. No group affects any other.
 */
package com.talsavel.youzy.jg01.Entity.User;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * populated field by field through the setters.
 */
public class UserInfoDto {

    /**
     * Username and Password are held as plain strings exactly as set; this class applies no
     * transformation to either.
     */
    private String Username;
    private String Password;
    /**
     * IsValidMobile is independent of Mobile: calling setMobile does not reset the flag, so
     * callers update both together when one changes.
     */
    private boolean IsValidMobile;
    /**
     * Because this name begins with two capitals, JavaBeans decapitalization leaves it unchanged,
     * so introspection exposes the property as CHostUserId rather than cHostUserId.
     */
    private int CHostUserId;
    private String RealName;
    private String ParentName;
    private String ParentMobile;
    private String ParentCousin;
    private int PictureId;
    private String PictureUrl;
    /**
     * Sex is an int with no range check, so any int, including the default 0, is accepted and
     * returned unchanged.
     */
    private int Sex;
    private String Grade;
    private String IdCard;
    private String Birthday;
    private String Nation;
    private String PoliticalStatus;
    /**
     * UCVALeft and UCVARigth keep these exact names in their accessors and, having leading
     * capitals, in their introspected property names, so anything matching on them must use the
     * names character for character as written.
     */
    private String UCVALeft;
    private String UCVARigth;
    private boolean IsColourBlind;
    /**
     * CM and KG are ints, so only whole numbers can be held. With two leading capitals, their
     * introspected property names stay CM and KG.
     */
    private int CM;
    private int KG;
    /**
     * GKAProvince, GKACity and GKACounty are separate from the Province, City and County fields
     * below; the class never copies one group into the other.
     */
    private String GKAProvince;
    private String GKACity;
    private String GKACounty;
    private String GKANumber;
    /**
     * Introspection keeps the name SType unchanged because its first two letters are capitals.
     */
    private int SType;
    private String ForeignLanguages;
    private String CourseType;
    /**
     * Mobile, ParentMobile, FMobile and MMobile are four unrelated strings; setting one never
     * fills another.
     */
    private String Mobile;
    private String Email;
    private String Province;
    private String City;
    private String County;
    private String Address;
    private String PostCode;
    /**
     * The F-prefixed fields and the M-prefixed fields starting at MRealName form two parallel
     * groups with the same six members: RealName, Mobile, Culture, Job, JobAddress and JobTitle.
     * Each field has its own accessors, and nothing links the pairs.
     */
    private String FRealName;
    private String FMobile;
    private String FCulture;
    private String FJob;
    private String FJobAddress;
    private String FJobTitle;
    private String MRealName;
    private String MMobile;
    private String MCulture;
    private String MJob;
    private String MJobAddress;
    private String MJobTitle;
    /**
     * Balance is a plain int with no bounds check, so negative values are kept as given.
     */
    private int Balance;
    /**
     * Scource is a free-form string whose accessors keep the same name, so introspection yields
     * the property scource.
     */
    private String Scource;
    private int SoldierId;
    /**
     * StoreId, SoldierId and OrderNum are ints defaulting to 0, and the class never checks them
     * against any other record.
     */
    private int StoreId;
    private int OrderNum;
    /**
     * Groups is a single string; any structure inside it is left to the code that writes and reads
     * it.
     */
    private String Groups;
    private boolean IsVip;
    /**
     * The audit fields from here to Id are independent of each other: setIsDeleted(true) sets
     * neither DeletionTime nor DeleterUserId, and the time fields are strings that are never
     * parsed here.
     */
    private boolean IsDeleted;
    private String DeleterUserId;
    private String DeletionTime;
    private String LastModificationTime;
    private String LastModifierUserId;
    private String CreationTime;
    private String CreatorUserId;
    private int Id;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    /**
     * Because of the is prefix, introspection reads this accessor as the property isValidMobile
     * rather than isIsValidMobile.
     */
    public boolean isIsValidMobile() {
        return IsValidMobile;
    }

    public void setIsValidMobile(boolean IsValidMobile) {
        this.IsValidMobile = IsValidMobile;
    }

    public int getCHostUserId() {
        return CHostUserId;
    }

    public void setCHostUserId(int CHostUserId) {
        this.CHostUserId = CHostUserId;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public String getParentMobile() {
        return ParentMobile;
    }

    public void setParentMobile(String ParentMobile) {
        this.ParentMobile = ParentMobile;
    }

    public String getParentCousin() {
        return ParentCousin;
    }

    public void setParentCousin(String ParentCousin) {
        this.ParentCousin = ParentCousin;
    }

    public int getPictureId() {
        return PictureId;
    }

    public void setPictureId(int PictureId) {
        this.PictureId = PictureId;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String IdCard) {
        this.IdCard = IdCard;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String Nation) {
        this.Nation = Nation;
    }

    public String getPoliticalStatus() {
        return PoliticalStatus;
    }

    public void setPoliticalStatus(String PoliticalStatus) {
        this.PoliticalStatus = PoliticalStatus;
    }

    public String getUCVALeft() {
        return UCVALeft;
    }

    public void setUCVALeft(String UCVALeft) {
        this.UCVALeft = UCVALeft;
    }

    public String getUCVARigth() {
        return UCVARigth;
    }

    public void setUCVARigth(String UCVARigth) {
        this.UCVARigth = UCVARigth;
    }

    /**
     * Following the same is-prefix rule, this accessor appears to introspection as the property
     * isColourBlind.
     */
    public boolean isIsColourBlind() {
        return IsColourBlind;
    }

    public void setIsColourBlind(boolean IsColourBlind) {
        this.IsColourBlind = IsColourBlind;
    }

    public int getCM() {
        return CM;
    }

    public void setCM(int CM) {
        this.CM = CM;
    }

    public int getKG() {
        return KG;
    }

    public void setKG(int KG) {
        this.KG = KG;
    }

    public String getGKAProvince() {
        return GKAProvince;
    }

    public void setGKAProvince(String GKAProvince) {
        this.GKAProvince = GKAProvince;
    }

    public String getGKACity() {
        return GKACity;
    }

    public void setGKACity(String GKACity) {
        this.GKACity = GKACity;
    }

    public String getGKACounty() {
        return GKACounty;
    }

    public void setGKACounty(String GKACounty) {
        this.GKACounty = GKACounty;
    }

    public String getGKANumber() {
        return GKANumber;
    }

    public void setGKANumber(String GKANumber) {
        this.GKANumber = GKANumber;
    }

    public int getSType() {
        return SType;
    }

    public void setSType(int SType) {
        this.SType = SType;
    }

    public String getForeignLanguages() {
        return ForeignLanguages;
    }

    public void setForeignLanguages(String ForeignLanguages) {
        this.ForeignLanguages = ForeignLanguages;
    }

    public String getCourseType() {
        return CourseType;
    }

    public void setCourseType(String CourseType) {
        this.CourseType = CourseType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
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

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String PostCode) {
        this.PostCode = PostCode;
    }

    public String getFRealName() {
        return FRealName;
    }

    public void setFRealName(String FRealName) {
        this.FRealName = FRealName;
    }

    public String getFMobile() {
        return FMobile;
    }

    public void setFMobile(String FMobile) {
        this.FMobile = FMobile;
    }

    public String getFCulture() {
        return FCulture;
    }

    public void setFCulture(String FCulture) {
        this.FCulture = FCulture;
    }

    public String getFJob() {
        return FJob;
    }

    public void setFJob(String FJob) {
        this.FJob = FJob;
    }

    public String getFJobAddress() {
        return FJobAddress;
    }

    public void setFJobAddress(String FJobAddress) {
        this.FJobAddress = FJobAddress;
    }

    public String getFJobTitle() {
        return FJobTitle;
    }

    public void setFJobTitle(String FJobTitle) {
        this.FJobTitle = FJobTitle;
    }

    public String getMRealName() {
        return MRealName;
    }

    public void setMRealName(String MRealName) {
        this.MRealName = MRealName;
    }

    public String getMMobile() {
        return MMobile;
    }

    public void setMMobile(String MMobile) {
        this.MMobile = MMobile;
    }

    public String getMCulture() {
        return MCulture;
    }

    public void setMCulture(String MCulture) {
        this.MCulture = MCulture;
    }

    public String getMJob() {
        return MJob;
    }

    public void setMJob(String MJob) {
        this.MJob = MJob;
    }

    public String getMJobAddress() {
        return MJobAddress;
    }

    public void setMJobAddress(String MJobAddress) {
        this.MJobAddress = MJobAddress;
    }

    public String getMJobTitle() {
        return MJobTitle;
    }

    public void setMJobTitle(String MJobTitle) {
        this.MJobTitle = MJobTitle;
    }

    public int getBalance() {
        return Balance;
    }

    public void setBalance(int Balance) {
        this.Balance = Balance;
    }

    public String getScource() {
        return Scource;
    }

    public void setScource(String Scource) {
        this.Scource = Scource;
    }

    public int getSoldierId() {
        return SoldierId;
    }

    public void setSoldierId(int SoldierId) {
        this.SoldierId = SoldierId;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int StoreId) {
        this.StoreId = StoreId;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getGroups() {
        return Groups;
    }

    public void setGroups(String Groups) {
        this.Groups = Groups;
    }

    /**
     * Introspection exposes this accessor as the property isVip, and like every boolean here it
     * returns false until set.
     */
    public boolean isIsVip() {
        return IsVip;
    }

    public void setIsVip(boolean IsVip) {
        this.IsVip = IsVip;
    }

    /**
     * This accessor is read as the property isDeleted, and it reports only the flag, not whether
     * any deletion time has been recorded.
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
     * Overwrites the identifier with no uniqueness check, so two instances may carry the same Id;
     * before this call Id reads 0.
     */
    public void setId(int Id) {
        this.Id = Id;
    }
}
