/*
 * One waste small type: id, name, image URL, a check flag and its WasteInfosBean entries.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import java.util.List;

public class SmallTypeBean {
    public List<WasteInfosBean> wasteInfos;
    public String wasteSmallTypeId;
    public String wasteSmallTypeNamse;
    public String wasteSmallTypeImgUrl;
    public boolean isCheck;
}
