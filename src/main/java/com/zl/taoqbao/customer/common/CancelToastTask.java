/*
 * Cancels ToastUtil's shared toast; ToastUtil posts it after each chosen duration.
 */
package com.zl.taoqbao.customer.common;

final class CancelToastTask implements Runnable {
    @Override
    public void run() {
        ToastUtil.toast.cancel();
    }
}
