/*
 * Response bean that carries one AddressBean under customerAddressInfo.
 */
package com.zl.taoqbao.customer.bean.innerbean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

public class CreateAddressBean extends BaseBeanRsp {
    public AddressBean customerAddressInfo;
}
