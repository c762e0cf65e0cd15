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
import android.graphics.Color;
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

    public NetworkRouter(TextNode source, HashMap styles, HashMap regions, HashMap images) {
        this.source = source;
        this.listeners = regions;
        this.timer = images;
        this.connectivity = Collections.unmodifiableMap(styles);
        TreeSet treeSet = new TreeSet();
        source.collectEventTimes(treeSet, false);
        long[] times = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int i = 0;
        while (it.hasNext()) {
            times[i] = ((Long) it.next()).longValue();
            i++;
        }
        this.timestamps = times;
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

    public synchronized void notifyCallbacks(boolean success, Network network) {
        try {
            Timer timer = (Timer) this.timer;
            if (timer != null) {
                timer.cancel();
                this.timer = null;
            }
            ArrayList listeners = (ArrayList) this.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((NetworkSwitchRequest) listeners.get(i)).onNetworkSelected(network, success);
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
        Map styles = (Map) this.connectivity;
        HashMap regions = (HashMap) this.listeners;
        HashMap images = (HashMap) this.timer;
        ArrayList regionImages = new ArrayList();
        
        source.collectImageEntries(timeUs, source.regionId, regionImages);
        
        TreeMap regionTexts = new TreeMap();
        source.collectTextEntries(timeUs, false, source.regionId, regionTexts);
        source.applyRegionStyles(timeUs, styles, regions, source.regionId, regionTexts);
        
        ArrayList cues = new ArrayList();
        

        for (Object entry : regionImages) {
            Pair pair = (Pair) entry;
            String encodedImage = (String) images.get(pair.second);
            if (encodedImage == null) {
                continue; 
            }
            byte[] imageBytes = Base64.decode(encodedImage, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            TextRegion style = (TextRegion) regions.get(pair.first);
            cues.add(new TextCue(null, null, null, bitmap, style.line, 0, style.lineAnchor, style.position, 0, Integer.MIN_VALUE, -Float.MAX_VALUE, style.width, style.height, false, Color.BLACK, style.verticalType, 0.0f, 0));
        }
        
       
        for (Map.Entry entry : (Set<Map.Entry>) regionTexts.entrySet()) {
         
            TextRegion style = (TextRegion) regions.get(entry.getKey());
            TextCueBuilder builder = (TextCueBuilder) entry.getValue();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) builder.text;
            
            for (RemovedTextSpan span : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovedTextSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
            }
            
            // Collapse each run of spaces into a single space.
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int next = i + 1;
                    while (next < spannableStringBuilder.length() && spannableStringBuilder.charAt(next) == ' ') {
                        next++;
                    }
                    int extraSpaces = next - (i + 1);
                    if (extraSpaces > 0) {
                        spannableStringBuilder.delete(i, i + extraSpaces);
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
            
            builder.line = style.line;
            builder.lineType = style.lineType;
            
            
            builder.lineAnchor = style.lineAnchor;
            builder.position = style.position;
            builder.size = style.width;
            builder.textSize = style.textSize;
            builder.textSizeType = style.textSizeType;
            builder.verticalType = style.verticalType;
            
            cues.add(builder.build());
        }
        
        return cues;
    }
}
