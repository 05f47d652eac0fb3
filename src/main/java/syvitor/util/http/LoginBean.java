/*
 * Holds a login response as four fields with getters and setters: an error code, an adult value,
 * an age and a union id; as a BaseBean it can be passed to OnNetListener.
 */
package syvitor.util.http;

public class LoginBean extends BaseBean {
    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    private int errcode;
    public int getAdult() {
        return adult;
    }

    public void setAdult(int adult) {
        this.adult = adult;
    }

    private int adult;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    private int age;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    private String unionId;
}
