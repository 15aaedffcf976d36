/*
 * Plain bean that fastjson fills through its setters from the cached version JSON; keys absent
 * from the JSON stay null. Its name, downurl and filemd5 become the file name, address and
 * expected MD5 that are passed to DownloadService.
 */
package com.zendenex.datingapp.bean;

/**
 * 版本更新记录, parsed by fastjson from the body of HttpConfig.getLoadVersionUrl().
 */
public class VersionRecordBean {
    private String name;
    private String storeurl;
    private String downurl;
    private String filemd5;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreurl() {
        return storeurl;
    }

    public void setStoreurl(String storeurl) {
        this.storeurl = storeurl;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getFilemd5() {
        return filemd5;
    }

    public void setFilemd5(String filemd5) {
        this.filemd5 = filemd5;
    }
}
