package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the root mapper DataBindingUtil creates,
 * holding the app module's mapper (which names the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cydanix.DataBinderMapperImpl());
    addMapper(new com.cydanix.member.api.DataBinderMapperImpl());
    addMapper(new com.cydanix.member.info.DataBinderMapperImpl());
    addMapper(new com.cydanix.member.setting.DataBinderMapperImpl());
    addMapper(new cn.com.elradex.login.api.DataBinderMapperImpl());
    addMapper(new cn.com.elradex.login.captcha.DataBinderMapperImpl());
    addMapper(new cn.com.elradex.login.common.DataBinderMapperImpl());
    addMapper(new com.cydanix.core.common.data.DataBinderMapperImpl());
  }
}
