package net.ellazo;

import hzflvzls.aacurnyljqslusg_2;

import hzvwoyemc.aam_2;
import hzvwoyemc.aczjdgyyicab_2;
import hzvwoyemc.adajzvtigizqcs_2;

import okhttp3.ResponseBody;

/**
 * Returns the raw ResponseBody inside aacurnyljqslusg_2, left unparsed, with the host address as
 * the only argument.
 */
public interface PushApi {

    @aam_2
    @aczjdgyyicab_2
    aacurnyljqslusg_2<ResponseBody> fetchPushConfig(@adajzvtigizqcs_2 String hostAddr);
}
