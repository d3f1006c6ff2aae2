/*
 * Sends one board event to the backend as an asynchronous OkHttp form POST carrying boardId and
 * content, where boardId is the value SerialPortService stores under mainBoardId and the base
 * address comes from Hawk with a fixed default.
 */
package com.rennotec.lyz.goods.app.service;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上报主板消息到服务端
 */
public class OptMQqttMessage {

  public static void upState(String type) {
    OkHttpClient client =  new OkHttpClient();
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("boardId", Hawk.get("mainBoardId"));
    builder.add("content", type);
    FormBody formBody = builder.build();
    Request request = new Request.Builder()
        .url(Hawk.get("iot_message_address", "http://vending-backend.example") + "/sales/saleGoods/saveIotMessage")
        .post(formBody)
        .build();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {

      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // Closing the response releases the connection; the reply body is never read, and a failed
        // request is dropped.
        response.close();
      }
    });
  }

}
