package app.network;

import app.core.RequestDispatcher;
import app.torleno.MultiTypeWrapper;

import android.content.Context;

public final class NetworkSwitchRequest {
    public final Context context;
    public final RequestDispatcher callback;
    public final long startTime;
    public final int requestId;
    public final MultiTypeWrapper reporter;

    public NetworkSwitchRequest(RequestDispatcher callback, long startTime, Context context, int requestId, MultiTypeWrapper reporter) {
        this.callback = callback;
        this.startTime = startTime;
        this.context = context;
        this.requestId = requestId;
        this.reporter = reporter;
    }

    
    public final void onNetworkSelected(Object data, boolean success) {
        if (!success) {
            this.reporter.onResponse(this.requestId, 410003, "\u65e0\u6cd5\u5207\u6362\u81f3\u6570\u636e\u7f51\u7edc");
            return;
        }
        long cost = System.currentTimeMillis() - this.startTime;
        SdkLog.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("select Data Channel cost:");
        sb.append(cost);
        sb.append("ms");
        SdkLog.logInfo(sb.toString());
        this.callback.onNetworkReady(this.requestId, this.reporter, this.context, data);
    }
}
