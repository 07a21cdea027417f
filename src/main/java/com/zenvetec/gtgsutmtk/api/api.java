/*
 * Declares two POST calls that send their argument as a JSON body to a path relative to BASE_URL;
 * a returned Call does nothing until it is executed or enqueued.
 */
package com.zenvetec.gtgsutmtk.api;

import com.zenvetec.gtgsutmtk.model.Basic_SendData;
import com.zenvetec.gtgsutmtk.model.DashboardResponse;
import com.zenvetec.gtgsutmtk.model.UpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface api {
    @POST("dashboard")
    Call<DashboardResponse> Dashboard(@Body Basic_SendData data);

    @POST("update")
    Call<UpdateResponse> UPDATE(@Body UpdateSendData data);
}
