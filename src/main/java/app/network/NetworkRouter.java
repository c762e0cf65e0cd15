package app.network;

import app.core.TaskResult;
import app.cue.TextCue;
import app.cue.TextCueBuilder;
import app.subtitle.TimeIndex;
import app.tasks.ContextTask;
import app.timedtext.RemovedTextSpan;
import app.timedtext.TextNode;
import app.timedtext.TextRegion;
import app.util.ArrayUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.FutureTask;

// The fields hold different types depending on whether the instance is the network singleton or a timed text index.
public final class NetworkRouter implements TimeIndex {

    public static NetworkRouter instance;

    public NetworkRouter() {
    }

    public static NetworkRouter getInstance() {
        if (instance == null) {
            synchronized (NetworkRouter.class) {
                if (instance == null) {
                    NetworkRouter router = new NetworkRouter();
                    router.source = null;
                    router.timestamps = null;
                    router.connectivity = null;
                    router.listeners = new ArrayList();
                    router.timer = null;
                    instance = router;
                }
            }
        }
        return instance;
    }

    public Object source;
    public Object connectivity;
    public Object timestamps;
    public Object listeners;
    public Object timer;

    public NetworkRouter(TextNode source, HashMap map, HashMap hashMap, HashMap hashMap2) {
        this.source = source;
        this.listeners = hashMap;
        this.timer = hashMap2;
        this.connectivity = Collections.unmodifiableMap(map);
        TreeSet treeSet = new TreeSet();
        source.collectEventTimes(treeSet, false);
        long[] jArr = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            jArr[i] = ((Long) it.next()).longValue();
            i++;
        }
        this.timestamps = jArr;
    }

    public void requestNetwork(Context context, NetworkSwitchRequest networkSwitchRequest) {
        synchronized (this) {
            Network network = (Network) this.source;
            if (network != null) {
                networkSwitchRequest.onNetworkSelected(network, true);
                return;
            }
            synchronized (this) {
                try {
                    ((ArrayList) this.listeners).add(networkSwitchRequest);
                } catch (Exception e) {
                    SdkLog.logError(e);
                }
            }
            if ((DataNetworkCallback) this.timestamps == null || ((ArrayList) this.listeners).size() < 2) {
                FutureTask futureTask = new FutureTask(new ContextTask(this, context, 2, false), new TaskResult(25));
                new Thread(futureTask).start();
            }
        }
    }

    public synchronized void notifyCallbacks(boolean z, Network network) {
        try {
            Timer timer = (Timer) this.timer;
            if (timer != null) {
                timer.cancel();
                this.timer = null;
            }
            ArrayList listeners = (ArrayList) this.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((NetworkSwitchRequest) listeners.get(i)).onNetworkSelected(network, z);
            }
            ((ArrayList) this.listeners).clear();
        } catch (Exception e) {
            SdkLog.logError(e);
        }
    }

    public synchronized void release() {
        try {
            Timer timer = (Timer) this.timer;
            if (timer != null) {
                timer.cancel();
                this.timer = null;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) this.connectivity;
            if (connectivityManager != null && ((DataNetworkCallback) this.timestamps) != null) {
                connectivityManager.unregisterNetworkCallback((DataNetworkCallback) this.timestamps);
            }
            this.connectivity = null;
            this.timestamps = null;
            this.source = null;
            ((ArrayList) this.listeners).clear();
        } catch (Exception e) {
            SdkLog.logError(e);
        }
    }

    @Override
    public int findIndex(long timeUs) {
        long[] timestamps = (long[]) this.timestamps;
        int binarySearchCeil = ArrayUtil.binarySearchCeil(timestamps, timeUs, false);
        return binarySearchCeil < timestamps.length ? binarySearchCeil : -1;
    }

    @Override
    public long timeAt(int index) {
        return ((long[]) this.timestamps)[index];
    }

    @Override
    public int eventCount() {
        return ((long[]) this.timestamps).length;
    }

    @Override
    public List buildTextItems(long timeUs) {
        TextNode source = (TextNode) this.source;
        Map map = (Map) this.connectivity;
        HashMap hashMap = (HashMap) this.listeners;
        HashMap hashMap2 = (HashMap) this.timer;
        ArrayList arrayList = new ArrayList();
        
        source.collectImageEntries(timeUs, source.regionId, arrayList);
        
        TreeMap treeMap = new TreeMap();
        source.collectTextEntries(timeUs, false, source.regionId, treeMap);
        source.applyRegionStyles(timeUs, map, hashMap, source.regionId, treeMap);
        
        ArrayList arrayList2 = new ArrayList();
        

        for (Object obj : arrayList) {
            Pair pair = (Pair) obj;
            String str = (String) hashMap2.get(pair.second);
            if (str == null) {
                continue; 
            }
            byte[] decodedString = Base64.decode(str, 0);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            TextRegion style = (TextRegion) hashMap.get(pair.first);
            float f = style.position;
            arrayList2.add(new TextCue(null, null, null, decodeByteArray, style.line, 0, style.lineAnchor, f, 0, Integer.MIN_VALUE, -3.4028235E38f, style.width, style.height, false, -16777216, style.verticalType, 0.0f, 0));
        }
        
       
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
         
            TextRegion style = (TextRegion) hashMap.get(entry.getKey());
            TextCueBuilder builder = (TextCueBuilder) entry.getValue();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) builder.text;
            
            for (RemovedTextSpan span : (RemovedTextSpan[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovedTextSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
            }
            
            // Collapse each run of spaces into a single space.
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int next = i + 1;
                    while (next < spannableStringBuilder.length() && spannableStringBuilder.charAt(next) == ' ') {
                        next++;
                    }
                    int i2 = next - (i + 1);
                    if (i2 > 0) {
                        spannableStringBuilder.delete(i, i + i2);
                    }
                }
            }
            
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            
            for (int i3 = 0; i3 < spannableStringBuilder.length() - 1; i3++) {
                if (spannableStringBuilder.charAt(i3) == '\n' && spannableStringBuilder.charAt(i3 + 1) == ' ') {
                    spannableStringBuilder.delete(i3 + 1, i3 + 2);
                }
            }
            
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            
            for (int i4 = 0; i4 < spannableStringBuilder.length() - 1; i4++) {
                if (spannableStringBuilder.charAt(i4) == ' ' && spannableStringBuilder.charAt(i4 + 1) == '\n') {
                    spannableStringBuilder.delete(i4, i4 + 1);
                }
            }
            
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            
            float f = style.line;
            int i = style.lineType;
            builder.line = f;
            builder.lineType = i;
            
            
            builder.lineAnchor = style.lineAnchor;
            builder.position = style.position;
            builder.size = style.width;
            builder.textSize = style.textSize;
            builder.textSizeType = style.textSizeType;
            builder.verticalType = style.verticalType;
            
            arrayList2.add(builder.build());
        }
        
        return arrayList2;
    }
}
