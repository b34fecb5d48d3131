/*
 * Groups one store info object with a list of bannerDto banners and a list of information items.
 * The getters hand back the held lists themselves, not copies, and there are no setters.
 */
package com.talsavel.youzy.jg01.Entity.Home;

import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.Entity.Store.StoreInfoDto;

import java.util.List;

public class HomeInfoDto {

    private StoreInfoDto StoreInfo;
    private List<bannerDto> Banners;
    private List<InformationListDto> Informations;

    public StoreInfoDto getStoreInfo() {
        return StoreInfo;
    }

    public List<bannerDto> getBanners() {
        return Banners;
    }

    public List<InformationListDto> getInformations() {
        return Informations;
    }
}
