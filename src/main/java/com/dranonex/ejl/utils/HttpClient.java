/*
 * Sends POST requests through one shared OkHttpClient and hands results back on the main thread.
 * post moves the send onto the main thread; send calls start, records the call with the screen on
 * top and enqueues it. OkHttp's background callbacks classify the outcome and pass it to
 * deliverResult or deliverError, which post to the main thread, drop the call from calls and skip
 * the callbacks of canceled calls. cancelAll cancels calls whose screen is finishing or destroyed.
 */
package com.dranonex.ejl.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dranonex.ejl.bean.NetResultBean;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：异步POST，结果在主线程回调
 * start()，然后 onResult(NetResultBean) 或 onError(1..5)，最后 onFinish()
 */
public class HttpClient {

    /**
     * System property with the backend's base address, e.g. "http://127.0.0.1:45678". When set,
     * every request goes to its scheme, host and port, keeping path and query.
     */
    public static final String BASE_PROPERTY = "ejl.api.base";

    //网络未连接
    public static final int ERROR_NO_NETWORK = 1;
    //服务器找不到了
    public static final int ERROR_SERVER_NOT_FOUND = 2;
    //数据异常
    public static final int ERROR_DATA = 3;
    //未知错误
    public static final int ERROR_UNKNOWN = 4;
    //IO错误
    public static final int ERROR_IO = 5;

    /**
     * One client serves every request, so connections and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // Calls under way, with the screen that was on top when each was sent.
    private static final Map<Call, Activity> calls = new ConcurrentHashMap<>();

    private HttpClient() {
    }

    public static void post(final String url, final RequestBody body, final NetCallback callback) {
        // send always runs on the main thread, so start and the read of the current screen happen
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send(url, body, callback);
        } else {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    send(url, body, callback);
                }
            });
        }
    }

    /**
     * Cancels the calls under way of every screen that is finishing or destroyed; their callbacks are not
     * delivered. A screen is destroyed after the one below it has resumed, so that one's reload goes on.
     */
    public static void cancelAll() {
        // The map allows entries to be removed while it is being iterated.
        for (Map.Entry<Call, Activity> entry : calls.entrySet()) {
            if (entry.getValue().isFinishing() || entry.getValue().isDestroyed()) {
                // Removed before cancel. A canceled call's later delivery then returns without
                // calling back, so its callback gets start but neither a result nor onFinish.
                calls.remove(entry.getKey());
                entry.getKey().cancel();
            }
        }
    }

    private static void send(String url, RequestBody body, final NetCallback callback) {
        callback.start();
        Request request = new Request.Builder().url(resolve(url)).post(body).build();
        final Call sent = client.newCall(request);
        // Calls made while no screen is on top are not recorded, so cancelAll never cancels them.
        Activity owner = ActivityStack.getInstance().currentActivity();
        if (owner != null) {
            calls.put(sent, owner);
        }
        sent.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(sent, errorCode(e), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A 404 counts as server not found and any other non-2xx status as unknown. A
                    // 2xx body that BeanParser turns into null counts as a data error.
                    if (response.code() == 404) {
                        deliverError(sent, ERROR_SERVER_NOT_FOUND, callback);
                    } else if (!response.isSuccessful()) {
                        deliverError(sent, ERROR_UNKNOWN, callback);
                    } else {
                        NetResultBean bean = BeanParser.parseNetResult(response.body().string());
                        if (bean == null) {
                            deliverError(sent, ERROR_DATA, callback);
                        } else {
                            deliverResult(sent, bean, callback);
                        }
                    }
                } catch (JsonParseException e) {
                    deliverError(sent, ERROR_DATA, callback);
                } catch (IOException e) {
                    deliverError(sent, errorCode(e), callback);
                } catch (Exception e) {
                    deliverError(sent, ERROR_UNKNOWN, callback);
                } finally {
                    // Always closes the response, whichever branch ran or threw.
                    response.close();
                }
            }
        });
    }

    /**
     * Applies the base-address property to url; unset, url is returned as written.
     */
    static String resolve(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        // Only scheme, host and port are taken from base. For example, a base with scheme http,
        // host h and port 8080 turns a url with path /api/a and query b=1 into http on h:8080 with
        // the same path and query. A base without a port takes its scheme's default, 80 for http.
        // HttpUrl.get throws IllegalArgumentException if either string is malformed.
        HttpUrl baseUrl = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build()
                .toString();
    }

    /**
     * body with the value of its "token" multipart part set to token; other bodies as given.
     */
    public static RequestBody withToken(RequestBody body, String token) {
        if (body instanceof MultipartBody) {
            MultipartBody multipart = (MultipartBody) body;
            // Keeps the original boundary and type, and the token part stays at its old position.
            MultipartBody.Builder builder = new MultipartBody.Builder(multipart.boundary()).setType(multipart.type());
            for (MultipartBody.Part part : multipart.parts()) {
                // Only a part whose Content-Disposition is exactly this text is replaced. A body
                // with no such part comes back with the same parts and no token added.
                if (part.headers() != null && "form-data; name=\"token\"".equals(part.headers().get("Content-Disposition"))) {
                    builder.addFormDataPart("token", token);
                } else {
                    builder.addPart(part);
                }
            }
            return builder.build();
        }
        return body;
    }

    private static int errorCode(IOException e) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        // Lost connectivity takes precedence over the exception type, so an UnknownHostException
        // without network reports ERROR_NO_NETWORK. With no screen on top this check is skipped.
        if (activity != null && !NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            return ERROR_NO_NETWORK;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return ERROR_SERVER_NOT_FOUND;
        }
        return ERROR_IO;
    }

    private static void deliverResult(final Call sent, final NetResultBean bean, final NetCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Removed even for canceled calls, so the map holds only calls still waiting for
                // delivery.
                calls.remove(sent);
                if (sent.isCanceled()) {
                    return;
                }
                callback.onResult(bean);
                callback.onFinish();
            }
        });
    }

    private static void deliverError(final Call sent, final int code, final NetCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                calls.remove(sent);
                if (sent.isCanceled()) {
                    return;
                }
                callback.onError(code);
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
