/*
 * Holds the isAddress and orderFlag strings, a single notice title and content, a notice list,
 * waste big type entries and a picture list of Event entries.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;
import com.zl.taoqbao.customer.bean.innerbean.BigTypeBean;

import java.util.List;

/**
 * 初始化数据信息
 */
public class RecycleInitListBean extends BaseBeanRsp {

    public String isAddress;
    public String orderFlag;
    public String noticeContent;
    public String noticeTitle;
    public List<Notice> noticeList;
    public List<BigTypeBean> wasteBigTypeInfo;
    public List<Event> listPicture;

    public RecycleInitListBean() {
        super();
    }

    /**
     * Notice and Event are non-static inner classes, so creating either one directly needs an
     * enclosing RecycleInitListBean.
     */
    public class Notice {
        public String noticeTitle;
        public String noticeContent;

        public Notice() {
            super();
        }
    }

    public class Event {
        public String name;
        public String url;
        public String targetUrl;
        public String content;
    }
}
