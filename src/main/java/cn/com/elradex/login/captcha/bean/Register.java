/*
 * Public-field holder for a member's ids, nickname, sex, avatar, age and token.
 */
package cn.com.elradex.login.captcha.bean;

import com.daltavia.core.common.bean.BaseBean;

public class Register extends BaseBean {

    public String id;

    public String member_id;

    public String nickname;

    public String sex;

    public String avatar;

    public int age;

    public String token;
}
