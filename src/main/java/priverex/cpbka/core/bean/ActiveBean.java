/*
 * Plain data for one activation. ActivationService.activate reads these public fields directly and
 * stores them as one row, in the same column order.
 */
package priverex.cpbka.core.bean;

/**
 * One activation record of this install.
 */
public class ActiveBean {
    public String cid;
    public String imei;
    public String date;
    public int vscode;
    public String token;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setVscode(int vscode) {
        this.vscode = vscode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
