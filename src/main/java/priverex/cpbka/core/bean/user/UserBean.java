/*
 * Plain data written through setters and read through public fields. points is a boxed Long, so it
 * can be null and must be checked before unboxing.
 */
package priverex.cpbka.core.bean.user;

/**
 * The logged-in user.
 */
public class UserBean {
    public String pid;
    public String utoken;
    public String phone;
    public String wechat;
    public String zwechat;
    public Long points;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setZwechat(String zwechat) {
        this.zwechat = zwechat;
    }

    public void setPoints(Long points) {
        this.points = points;
    }
}
