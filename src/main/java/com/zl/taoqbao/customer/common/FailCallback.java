/*
 * ResponseHandler calls this with the parsed bean when its result is false.
 */
package com.zl.taoqbao.customer.common;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

public interface FailCallback {
    void onFail(BaseBeanRsp bean);
}
