/*
 * Public-field holder for member creation data; `location_id` starts at 1, and every other field
 * starts at its Java default.
 */
package cn.com.elradex.login.captcha.bean;

import com.daltavia.core.common.bean.BaseBean;

public class MemberCreate extends BaseBean {
    public String nickname;
    public int location_id = 1;
    public int city_id;
    public String push_channel;
    public String push_id;
    public String api_key;
    public String unique_id;
    public String birthday;
    public String channel_key;
    public int sex;
    public int height;
}
