/*
 * ResponseHandler calls this with the parsed bean when its result is true.
 */
package com.zl.taoqbao.customer.common;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

public interface SuccessCallback {
    void onSuccess(BaseBeanRsp bean);
}
