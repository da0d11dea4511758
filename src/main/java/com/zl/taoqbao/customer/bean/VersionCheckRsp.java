/*
 * Holds a hasnew flag and a Verinfo with brand, version, platform, update text, release date,
 * download url and status strings. Verinfo is a non-static inner class.
 */
package com.zl.taoqbao.customer.bean;

import com.zl.taoqbao.customer.base.BaseBeanRsp;

public class VersionCheckRsp extends BaseBeanRsp {

    public boolean hasnew;
    public Verinfo verinfo;

    public class Verinfo {
        public String BrandId;
        public String AppVersion;
        public String Platform;
        public String UpdateInfo;
        public String ReleaseDate;
        public String DownUrl;
        public String VerStatus;
    }
}
