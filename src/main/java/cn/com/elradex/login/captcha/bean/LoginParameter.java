/*
 * Holds an id and a code, both set together by the only constructor.
 */
package cn.com.elradex.login.captcha.bean;

import com.daltavia.core.common.bean.BaseBean;

public class LoginParameter extends BaseBean {

    public String id;

    public String code;

    public LoginParameter(String id, String code) {
        this.id = id;
        this.code = code;
    }
}
