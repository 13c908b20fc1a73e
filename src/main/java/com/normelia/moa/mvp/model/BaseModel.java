/*
 * Gives every model subclass two CommonService clients, created with Retrofit against two base
 * addresses read from ConUtils.
 */
package com.normelia.moa.mvp.model;

import com.normelia.leelib.mvp.ClientModule;
import com.normelia.moa.mvp.api.CommonService;
import com.normelia.moa.uitils.ConUtils;

public abstract class BaseModel {
    /**
     * Field initializers run once per instance, so each new model object builds both clients
     * again.
     */
    protected CommonService mService = ClientModule.builder().baseUrl(ConUtils.getAPP_DOMAIN()).build().getRetrofit().create(CommonService.class);
    protected CommonService mWBMailService = ClientModule.builder().baseUrl(ConUtils.getAPP_WBMAIL()).build().getRetrofit().create(CommonService.class);

}
