/*
 * Wraps a single value whose type depends on an integer kind. Most methods cast that value to the
 * one type they need, so a method works only on an instance built with the matching kind; any
 * other instance fails with ClassCastException. The constructors cover these values: content-info
 * builders and results, an AudioAttributes.Builder, a compare-and-set StateHolder, emoji text
 * helpers, input-content holders, and any value given to the primary constructor, such as an
 * MkvExtractor. With an MkvExtractor, startElement, parseUnsignedElement, parseStringElement and
 * readBlock share all parse state through the extractor's fields, so element order matters.
 * onResponse hands at most one JSON result per SharedHolder to the callback wrapper's
 * deliverResult.
 */
package app.torleno

import android.content.ClipData
import android.content.ClipDescription
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.widget.EditText
import android.widget.TextView
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21
import app.collect.KindedCollector
import app.common.KindedValue
import app.common.ResultCallback
import app.common.SharedHolder
import app.compat.Delegate
import app.content.ContentBuilder
import app.content.ContentPayload
import app.content.ContentView
import app.contentinfo.ContentInfoHelper
import app.datastate.CacheState
import app.datastate.DataState
import app.datastate.FinalState
import app.datastate.ReadFailure
import app.datastate.Uninitialized
import app.dispatch.CompletionTracker
import app.emoji.EmojiWatcher
import app.emoji.SpanEditableFactory
import app.emoji.TextViewEmojiSupport
import app.extractor.ByteInput
import app.extractor.EncryptionData
import app.extractor.UnseekableMap
import app.flow.StateHolder
import app.flow.ValueCollector
import app.flow.ValueFlow
import app.flowsupport.NullSymbol
import app.inputcontent.InputContentApi25
import app.media.ColorMapping
import app.media.ContainerParseException
import app.mkv.MkvExtractor
import app.mkv.MkvTrack
import app.network.CompositeHelper
import app.network.NetworkConfig
import app.network.SdkFlags
import app.network.SdkUtils
import java.io.IOException
import java.net.URLDecoder
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed, but value is public and mutable. deliverResult and onResponse set it to null
 * after delivering, so later calls on that wrapper see no callback.
 */
class MultiTypeWrapper(
    @JvmField val kind: Int,
    @JvmField var value: Any?
) : Delegate, ContentBuilder, ContentView, ValueFlow {
    constructor(kind: Int) : this(kind, null) {
        // Kinds 11, 28, 22, 13 and 3 get a fresh value of the type their methods cast to. Any
        // other kind gets KindedValue(29). For example, MultiTypeWrapper(22) is the instance on
        // which setUsage2 and getAudioAttributes work.
        value = when (kind) {
            11 -> {
                AtomicInteger(0)
            }
            28 -> {
                CompletionTracker()
            }
            22 -> {
                AudioAttributes.Builder()
            }
            13 -> {
                // Starting from Uninitialized means the first setState call always installs its
                // new state.
                StateHolder(Uninitialized.INSTANCE)
            }
            3 -> {
                CopyOnWriteArrayList<Any>()
            }
            else -> KindedValue(29)
        }
    }

    constructor(kind: Int, booleanValue: Boolean) : this(kind, null)

    /**
     * Kind 16 keeps the flag in an AtomicBoolean, so reads and writes of it can be atomic.
     */
    constructor(booleanValue: Boolean) : this(16, AtomicBoolean(booleanValue))

    constructor(contentInfo: ContentInfo) : this(6, contentInfo)

    /**
     * Kind 5 holds the builder returned by ContentInfoHelper.newBuilder. setFlags, setExtras,
     * setLinkUri and build cast value to ContentInfo.Builder, so they belong to this kind.
     */
    constructor(clip: ClipData?, flags: Int) : this(5, 
        ContentInfoHelper.newBuilder(clip, flags))

    constructor(textView: TextView?) : this(18, 
        TextViewEmojiSupport(textView))

    /**
     * value is assigned only at the end. By then the CompositeHelper already carries the EditText
     * and the EmojiWatcher, and the watcher is registered on the field.
     */
    constructor(editText: EditText) : this(17, null) {
        val editTextDelegate = CompositeHelper()
        editTextDelegate.editText = editText
        
        val changeWatcher = EmojiWatcher(editText)
        editTextDelegate.textWatcher = changeWatcher
        editText.addTextChangedListener(changeWatcher)
        
        // Double-checked locking. The unlocked check skips the lock once the factory exists, and
        // the second check inside the lock ensures only one SpanEditableFactory is created when
        // two threads race.
        if (SpanEditableFactory.instance == null) {
            synchronized(SpanEditableFactory.LOCK) {
                if (SpanEditableFactory.instance == null) {
                    val factory = SpanEditableFactory()
                    try {
                        // Passing false loads the class without running its static initializers.
                        // If the lookup throws, watcherClass keeps its previous value, but the
                        // factory is still published.
                        SpanEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false, 
                            SpanEditableFactory::class.java.classLoader)
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    SpanEditableFactory.instance = factory
                }
            }
        }
        
        // Every EditText wrapped this way shares the same factory instance.
        editText.setEditableFactory(SpanEditableFactory.instance)
        value = editTextDelegate
    }

    /**
     * On API 25 and above, kind 8 holds an InputContentApi25. Below that it holds a SharedHolder
     * built from the same three values with a trailing 1.
     */
    constructor(uri: Uri?, description: ClipDescription?, linkUri: Uri?) : this(8, 
        if (Build.VERSION.SDK_INT >= 25) InputContentApi25(uri, description, linkUri) else 
            SharedHolder(uri, description, linkUri, 1))

    constructor(systemId: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) : this(25, 
        systemId)

    // Interface implementations
    override fun getClip2(): ClipData {
        // getClip2, getSource2, getFlags2 and getWrapped need kind 6, which holds a finished
        // ContentInfo.
        return (value as ContentInfo).clip
    }

    override fun setLinkUri(linkUri: Uri?) {
        // The link URI is written into the kind-5 builder through ContentInfoHelper, not set on
        // any ContentInfo directly.
        ContentInfoHelper.setLinkUri(value as ContentInfo.Builder, linkUri)
    }

    fun getAudioAttributes(): AudioAttributesImpl {
        val audioAttrsBuilder = value as AudioAttributes.Builder
        return AudioAttributesImplApi21(
            audioAttrsBuilder.build())
    }

    /**
     * Only usage 16 is rewritten, to 12; every other value reaches the builder unchanged. For
     * example, setUsage2(16) stores 12 and setUsage2(5) stores 5. The builder is changed in place
     * and this is returned so calls can be chained.
     */
    fun setUsage2(usage: Int): MultiTypeWrapper {
        var actualUsage = usage
        if (usage == 16) {
            actualUsage = 12
        }
        val audioAttrsBuilder = value as AudioAttributes.Builder
        audioAttrsBuilder.setUsage(actualUsage)
        return this
    }

    /**
     * Same effect as setUsage2, including the 16-to-12 rewrite.
     */
    fun setUsageCompat(usage: Int): MultiTypeWrapper {
        return setUsage2(usage)
    }

    override fun getSource2(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Only a successful dispatch is reported to the CompletionTracker. With success false, nothing
     * happens.
     */
    fun finishDispatch(id: Int, success: Boolean) {
        val dispatcher = value as CompletionTracker
        if (success) {
            dispatcher.complete(id)
        }
    }

    override fun getFlags2(): Int {
        return (value as ContentInfo).flags
    }

    override fun getWrapped(): ContentInfo {
        return value as ContentInfo
    }

    override fun build(): ContentPayload {
        // The built ContentInfo is wrapped in a new kind-6 wrapper, so the payload's accessors are
        // the ContentInfo getters above.
        return ContentPayload(MultiTypeWrapper((value as ContentInfo.Builder).build()))
    }

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setFlags(value as ContentInfo.Builder, flags)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(value as ContentInfo.Builder, extras)
    }

    override fun toString(): String {
        // Only kind 6 gets the ContentInfoCompat{...} form; every other kind uses the default
        // Object text.
        return when (kind) {
            6 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * The holder stores NullSymbol.NULL in place of null. Here it is mapped back to null.
     */
    fun getState(): CacheState? {
        val state = value as StateHolder
        val stored = StateHolder.STATE_UPDATER.get(state)
        return (if (stored === NullSymbol.NULL) null else stored) as CacheState?
    }

    /**
     * A compare-and-set loop with these transition rules. ReadFailure and Uninitialized are always
     * replaced. A DataState is replaced only by a strictly higher version: current 3 with new 5
     * gives 5, while new 3 keeps 3. A FinalState is never replaced. The new state is therefore not
     * guaranteed to be stored.
     */
    fun setState(newState: CacheState) {
        val state = value as StateHolder
        while (true) {
            val stored = StateHolder.STATE_UPDATER.get(state)
            val currentState = (if (stored === NullSymbol.NULL) null else stored) as CacheState?
            val nextState = when {
                currentState is ReadFailure || 
                currentState == Uninitialized.INSTANCE -> newState
                
                currentState is DataState -> 
                    if (newState.version > currentState.version) newState else currentState

                currentState is FinalState -> currentState
                else -> throw NoWhenBranchMatchedException()
            }
            
            val expect = currentState ?: NullSymbol.NULL
            // If another thread changed the state since it was read, the exchange fails and the
            // loop re-reads and recomputes the next state against the newer value.
            if (state.compareAndSetState(expect, nextState)) break
        }
    }

    override suspend fun collect(collector: ValueCollector) {
        // The collector is wrapped in KindedCollector(1, ...) before the CompositeHelper sees it,
        // so values pass through that adapter first.
        val flow = value as CompositeHelper
        flow.collect(KindedCollector(1, collector))
    }

    @Throws(ContainerParseException::class)
    fun startElement(id: Int, contentPosition: Long, contentSize: Long) {
        val extractor = value as MkvExtractor
        // The extractor output must be set before any element is handled. A null fails here with
        // NullPointerException.
        extractor.extractorOutput!!
        
        when (id) {
            174 -> {
                // A new track starts from these defaults, which remain whenever the element has no
                // matching child value. The color fields at -1 stay -1 unless a later child
                // changes them.
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.bitsPerChannel = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0f
                track.projectionPosePitch = 0f
                track.projectionPoseRoll = 0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1f
                track.primaryRChromaticityY = -1f
                track.primaryGChromaticityX = -1f
                track.primaryGChromaticityY = -1f
                track.primaryBChromaticityX = -1f
                track.primaryBChromaticityY = -1f
                track.whitePointChromaticityX = -1f
                track.whitePointChromaticityY = -1f
                track.maxMasteringLuminance = -1f
                track.minMasteringLuminance = -1f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagOriginal = false
                track.flagDefault = true
                track.language = "eng"
                extractor.currentTrack = track
                // isWebm is copied when the track opens. The value set by parseStringElement for
                // id 17026 must therefore already be known at this point to reach the track.
                track.isWebm = extractor.isWebm
            }
            160 -> {
                // Both values are reset at each block group. parseUnsignedElement sets them again
                // only if id 251 or 30114 appears inside the group.
                extractor.blockHasReferenceBlock = false
                extractor.blockGroupDiscardPaddingNs = 0L
            }
            187 -> {
                if (!extractor.sentSeekMap) {
                    // The cue time is reset for each new entry. Seek-map elements are ignored
                    // entirely once sentSeekMap is true.
                    extractor.assertInCues(id)
                    extractor.cueTimeUs = -9223372036854775807L
                }
            }
            183 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    // The -1 markers let parseUnsignedElement keep only the first cluster and
                    // relative positions seen for this cue position.
                    extractor.cueTrackNumber = -1
                    extractor.cueClusterPosition = -1L
                    extractor.cueRelativePosition = -1L
                }
            }
            524531317 -> {
                if (!extractor.sentSeekMap) {
                    // Cues are searched for only when enabled and their position is known.
                    // Otherwise an UnseekableMap using durationUs is emitted at once, and
                    // sentSeekMap stops all further cue handling.
                    if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                        extractor.seekForCues = true
                    } else {
                        extractor.extractorOutput.seekMap(UnseekableMap(extractor.durationUs))
                        extractor.sentSeekMap = true
                    }
                }
            }
            475249515 -> {
                if (!extractor.sentSeekMap) {
                    extractor.inCues = true
                }
            }
            21936 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
            }
            19899 -> {
                // Both fields are cleared so a seek entry without an id or a position leaves -1
                // rather than the previous entry's value.
                extractor.seekEntryId = -1
                extractor.seekEntryPosition = -1L
            }
            20533 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasContentEncryption = true
            }
            408125543 -> {
                // Seeing the same segment again at the same position is accepted. A segment
                // starting at any other position throws.
                if (extractor.segmentContentPosition != -1L && extractor.segmentContentPosition != contentPosition) {
                    throw ContainerParseException.malformed("Multiple Segment elements not supported", null)
                }
                extractor.segmentContentPosition = contentPosition
                extractor.segmentContentSize = contentSize
            }
        }
    }

    @Throws(ContainerParseException::class)
    fun parseUnsignedElement(id: Int, value: Long) {
        val extractor = this.value as MkvExtractor
        
        when (id) {
            240 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    // Only the first value after startElement(183) reset the field to -1 is kept;
                    // later duplicates are ignored.
                    if (extractor.cueRelativePosition == -1L) {
                        extractor.cueRelativePosition = value
                    }
                }
            }
            241 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    if (extractor.cueClusterPosition == -1L) {
                        extractor.cueClusterPosition = value
                    }
                }
            }
            20529 -> {
                // This check and the version and algorithm checks below store nothing. They only
                // reject any value other than the one the extractor handles.
                if (value != 0L) {
                    throw ContainerParseException.malformed("ContentEncodingOrder $value not supported", null)
                }
            }
            20530 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed("ContentEncodingScope $value not supported", null)
                }
            }
            131 -> {
                extractor.assertInTrackEntry(id)
                // Element value 1 becomes type 2, 2 becomes 1, 17 becomes 3, 33 becomes 5, and
                // anything else -1. readBlock treats type 1 as making every block flagged.
                extractor.currentTrack.type = when (value.toInt()) {
                    1 -> 2
                    2 -> 1
                    17 -> 3
                    33 -> 5
                    else -> -1
                }
            }
            136 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }
            155 -> {
                // The raw value goes through scaleTimecodeToUs and overrides the unset duration
                // readBlock writes when a block starts.
                extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            }
            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }
            179 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    extractor.cueTimeUs = extractor.scaleTimecodeToUs(value)
                }
            }
            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }
            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }
            231 -> {
                extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            }
            238 -> {
                extractor.blockAdditionalId = value.toInt()
            }
            247 -> {
                if (!extractor.sentSeekMap) {
                    extractor.assertInCues(id)
                    extractor.cueTrackNumber = value.toInt()
                }
            }
            251 -> {
                extractor.blockHasReferenceBlock = true
            }
            16871 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> {
                if (value != 3L) {
                    throw ContainerParseException.malformed("ContentCompAlgo $value not supported", null)
                }
            }
            17029 -> {
                if (value < 1L || value > 2L) {
                    // Versions 1 and 2 are both accepted; 0 or 3 throw.
                    throw ContainerParseException.malformed("DocTypeReadVersion $value not supported", null)
                }
            }
            17143 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed("EBMLReadVersion $value not supported", null)
                }
            }
            18401 -> {
                if (value != 5L) {
                    throw ContainerParseException.malformed("ContentEncAlgo $value not supported", null)
                }
            }
            18408 -> {
                if (value != 1L) {
                    throw ContainerParseException.malformed("AESSettingsCipherMode $value not supported", null)
                }
            }
            21420 -> {
                // The stored value is relative to the segment content. For example, 4096 with
                // segmentContentPosition 52 gives an absolute position of 4148.
                extractor.seekEntryPosition = value + extractor.segmentContentPosition
            }
            21432 -> {
                extractor.assertInTrackEntry(id)
                // Values 0, 1, 3 and 15 map to stereo modes 0, 2, 1 and 3. Any other value leaves
                // the track's current mode, which is -1 by default.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }
            21938 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                extractor.currentTrack.bitsPerChannel = value.toInt()
            }
            21945 -> {
                extractor.assertInTrackEntry(id)
                when (value.toInt()) {
                    // The two range values are swapped: 1 becomes 2 and 2 becomes 1. Other values
                    // leave colorRange unchanged.
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                extractor.assertInTrackEntry(id)
                val colorTransfer = ColorMapping.isoTransferToTransfer(value.toInt())
                // ColorMapping returns -1 for a code it does not map. In that case the track keeps
                // its previous transfer.
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                extractor.assertInTrackEntry(id)
                // hasColorInfo is set even when the primaries code is unknown and colorSpace stays
                // unchanged.
                extractor.currentTrack.hasColorInfo = true
                val colorPrimaries = ColorMapping.isoPrimariesToColorSpace(value.toInt())
                if (colorPrimaries != -1) {
                    extractor.currentTrack.colorSpace = colorPrimaries
                }
            }
            21948 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }
            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> {
                extractor.blockGroupDiscardPaddingNs = value
            }
            30321 -> {
                extractor.assertInTrackEntry(id)
                when (value.toInt()) {
                    // Values 0 to 3 are copied as they are. Any other value leaves the -1 default
                    // from startElement.
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> {
                extractor.timecodeScale = value
            }
        }
    }

    @Throws(ContainerParseException::class)
    fun parseStringElement(id: Int, text: String?) {
        val extractor = value as MkvExtractor

        when (id) {
            134 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecId = text
            }
            17026 -> {
                // Only the two exact strings pass, so a null text also throws. isWebm is true only
                // for "webm".
                if ("webm" != text && "matroska" != text) {
                    throw ContainerParseException.malformed("DocType $text not supported", null)
                }
                extractor.isWebm = text == "webm"
            }
            21358 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.name = text
            }
            2274716 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.language = text
            }
        }
    }

    fun onResponse(id: Int, type: Int, data: String?) {
        // Runs under the holder's lock so at most one response per holder reaches the callback.
        // The first call clears holder.callback, and any later call returns at the null check.
        val holder = value as SharedHolder
        synchronized(holder) {
            if (holder.callback as MultiTypeWrapper? == null) {
                return
            }
            // Type 1 means data is a JSON body. Any other type is passed on unparsed, with the
            // type used as the result code.
            if (type == 1) {
                try {
                    val json = JSONObject(data)
                    val code = json.optInt("code")
                    var message = json.optString("msg")
                    val payload = json.optString("data")
                    val rawSeq = json.optString("seq")
                    // A missing or empty seq is replaced by CompositeHelper.generateSeq(), so
                    // every result carries a sequence value.
                    val seq = if (SdkUtils.isEmpty(rawSeq)) CompositeHelper.generateSeq() else rawSeq
                    if (code == 100) {
                        // first 16 characters are the key, the next 16 the IV
                        val keyMaterial = NetworkConfig.getKeyMaterial()
                        // The key material must be at least 32 characters long. A shorter string
                        // makes substring throw, and the outer catch turns that into code 410002.
                        val key = keyMaterial.substring(0, 16)
                        val iv = keyMaterial.substring(16, 32)
                        val debugEnabled = SdkFlags.enabled
                        var decrypted: String?
                        try {
                            decrypted = SdkUtils.decrypt(payload, key, iv)
                        } catch (e: Exception) {
                            SdkUtils.logError(e)
                            decrypted = null
                        }
                        val content = URLDecoder.decode(decrypted, "UTF-8")
                        // Only a non-empty decoded payload counts as success. An empty one is
                        // reported through deliverResult with code 410002.
                        if (!TextUtils.isEmpty(content)) {
                            SdkUtils.log(2, "\nmsg=$message\nseq=$seq\n")
                            val listener = holder.callback as MultiTypeWrapper
                            try {
                                // The success result is built here instead of through
                                // deliverResult. It carries code 100 and the decoded content.
                                if (listener.value as ResultCallback? != null) {
                                    val resultSeq = if (SdkUtils.isEmpty(seq)) CompositeHelper.generateSeq() else seq
                                    val result = JSONObject()
                                    result.put("resultCode", 100)
                                    result.put("resultMsg", message)
                                    result.put("seq", resultSeq)
                                    if (!TextUtils.isEmpty(content)) {
                                        try {
                                            // The content is stored as a nested JSON object when
                                            // it parses; otherwise it is stored as the raw string.
                                            result.put("resultData", JSONObject(content))
                                        } catch (e: JSONException) {
                                            result.put("resultData", content)
                                        }
                                        // results of these request types expire one minute from now
                                        if (id == 24 || id == 25) {
                                            result.put("exp", System.currentTimeMillis() + 60000L)
                                        }
                                    } else {
                                        result.put("resultData", "")
                                    }
                                    (listener.value as ResultCallback).onResult(result.toString())
                                    // Clearing the listener's value makes any later deliverResult
                                    // on it return early, so the callback fires at most once.
                                    listener.value = null
                                }
                            } catch (e: Exception) {
                                SdkUtils.logError(e)
                            }
                        } else {
                            SdkUtils.log(2, "\nmsg=$message\ndata=$payload\nseq=$seq\n")
                            (holder.callback as MultiTypeWrapper).deliverResult(
                                "\u8fd4\u56de\u6570\u636e\u5f02\u5e38", id, 410002, payload, seq)
                        }
                    } else {
                        // Only for code -2, and only when an APN name is known, the APN name is
                        // appended to the server message.
                        if (code == -2 && !TextUtils.isEmpty(NetworkConfig.apnName)) {
                            message = message + "apn is " + NetworkConfig.apnName
                        }
                        SdkUtils.log(2, "\nmsg=$message\ndata=$payload\nseq=$seq\n")
                        (holder.callback as MultiTypeWrapper).deliverResult(message, id, code, payload, seq)
                    }
                } catch (e: Exception) {
                    // Any exception in the parse path, including JSON errors, is reported with
                    // code 410002. The raw response is the data, the exception text is added to
                    // the message, and seq is empty, so deliverResult generates a new one.
                    SdkUtils.log(2, "\nresponse=$data\n")
                    (holder.callback as MultiTypeWrapper).deliverResult(
                        "\u8fd4\u56de\u6570\u636e\u5f02\u5e38" + e.message, id, 410002, data, "")
                }
            } else {
                SdkUtils.log(2, "\nresponse=$data\n")
                (holder.callback as MultiTypeWrapper).deliverResult(data, id, type, "", CompositeHelper.generateSeq())
            }
            // The callback is dropped and any scheduled executor is stopped after every path, so a
            // pending timer on this holder cannot deliver a second result.
            holder.callback = null
            try {
                val executor: ExecutorService? = holder.executor as ScheduledExecutorService?
                if (executor != null) {
                    executor.shutdownNow()
                    holder.executor = null
                }
            } catch (e: Exception) {
                SdkUtils.logError(e)
            }
        }
    }

    /**
     * Builds {resultCode, resultMsg, resultData, seq} and passes it to the ResultCallback held in
     * value, then clears value. Calls after the first, or on a wrapper with no callback, return
     * without effect. Exceptions thrown by the callback are logged, not rethrown.
     */
    fun deliverResult(message: String?, requestType: Int, code: Int, data: String?, seq: String?) {
        SdkUtils.logDebug("typeTokenUaid=" + requestType.toString())
        try {
            if (value as ResultCallback? == null) {
                return
            }
            // An empty seq is replaced by a generated one, as onResponse does.
            val resultSeq = if (SdkUtils.isEmpty(seq)) CompositeHelper.generateSeq() else seq
            val result = JSONObject()
            result.put("resultCode", code)
            result.put("resultMsg", message)
            result.put("resultData", data)
            result.put("seq", resultSeq)
            (value as ResultCallback).onResult(result.toString())
            value = null
        } catch (e: Exception) {
            SdkUtils.logError(e)
        }
    }

    @Throws(IOException::class)
    fun readBlock(id: Int, contentSize: Int, input: ByteInput) {
        val extractor = value as MkvExtractor
        
        when (id) {
            // laced sample data
            0xA1, 0xA3 -> {
                if (extractor.blockState == 0) {
                    // The track number is a variable-length integer of up to 8 bytes. Its byte
                    // length is saved because every size below is measured after it.
                    extractor.blockTrackNumber = extractor.varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                    extractor.blockTrackNumberLength = extractor.varintReader.lastLength
                    extractor.blockDurationUs = -9223372036854775807L
                    extractor.blockState = 1
                    extractor.scratch.reset(0)
                }

                // Blocks for a track number that has no entry are skipped whole. The track-number
                // bytes were already read, so only the remainder is skipped. The state returns to
                // 0.
                val track = extractor.tracks.get(extractor.blockTrackNumber) as MkvTrack?
                if (track == null) {
                    input.skipFully(contentSize - extractor.blockTrackNumberLength)
                    extractor.blockState = 0
                    return
                }
                // the track output must exist before samples are written
                track.output!!
                if (extractor.blockState == 1) {
                    extractor.readScratch(input, 3)
                    // Bits 1 and 2 of the third header byte give the lacing mode 0 to 3. For
                    // example, a flags byte of 0x86 gives (0x06 >> 1) = 3.
                    val lacing = (extractor.scratch.data[2].toInt() and 0x06) shr 1
                    if (lacing == 0) {
                        // Without lacing there is one sample filling the rest of the block. For
                        // example, contentSize 50 with a 1-byte track number gives 50 - 1 - 3 =
                        // 46.
                        extractor.blockSampleCount = 1
                        var sampleSizes = extractor.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(1)
                        } else if (sampleSizes.size < 1) {
                            sampleSizes = IntArray(maxOf(sampleSizes.size * 2, 1))
                        }
                        extractor.blockSampleSizes = sampleSizes
                        sampleSizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                    } else {
                        extractor.readScratch(input, 4)
                        // The fourth byte holds the sample count minus one, so 0x04 means five
                        // samples.
                        extractor.blockSampleCount = (extractor.scratch.data[3].toInt() and 0xFF) + 1
                        var sampleSizes = extractor.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(extractor.blockSampleCount)
                        } else if (sampleSizes.size < extractor.blockSampleCount) {
                            // The size array is reused across blocks. When it is too small, it
                            // grows to at least double its size or the sample count, whichever is
                            // larger.
                            sampleSizes = IntArray(maxOf(sampleSizes.size * 2, extractor.blockSampleCount))
                        }
                        extractor.blockSampleSizes = sampleSizes
                        if (lacing == 2) {
                            // Fixed-size lacing splits the remainder evenly using integer
                            // division. For example, contentSize 100, a 1-byte track number and 5
                            // samples give 95 / 5 = 19 bytes each.
                            val remaining = contentSize - extractor.blockTrackNumberLength - 4
                            val sampleSize = remaining / extractor.blockSampleCount
                            for (i in 0 until extractor.blockSampleCount) {
                                sampleSizes[i] = sampleSize
                            }
                        } else if (lacing == 1) {
                            // Each size except the last is a run of bytes added together until a
                            // byte below 0xFF appears. For example, 0xFF then 0x2C gives 255 + 44
                            // = 299. headerSize grows by one for each byte read.
                            var headerSize = 4
                            var totalSamplesSize = 0
                            for (i in 0 until (extractor.blockSampleCount - 1)) {
                                extractor.blockSampleSizes[i] = 0
                                var byteValue: Int
                                do {
                                    extractor.readScratch(input, ++headerSize)
                                    byteValue = extractor.scratch.data[headerSize - 1].toInt() and 0xFF
                                    extractor.blockSampleSizes[i] += byteValue
                                } while (byteValue == 0xFF)
                                totalSamplesSize += extractor.blockSampleSizes[i]
                            }
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                        } else if (lacing == 3) {
                            // Each size except the last is a variable-length integer. The first
                            // leading set bit of its first byte sets its length, and that marker
                            // bit is masked off the value.
                            var headerSize = 4
                            var totalSamplesSize = 0
                            for (i in 0 until (extractor.blockSampleCount - 1)) {
                                extractor.blockSampleSizes[i] = 0
                                var byteNum = headerSize + 1
                                extractor.readScratch(input, byteNum)
                                val firstByte = extractor.scratch.data[headerSize].toInt()
                                if (firstByte == 0) {
                                    throw ContainerParseException.malformed("No valid varint length mask found", null)
                                }
                                var readValue = 0L
                                var varintEnd = byteNum
                                var headerSizeDelta = 0
                                while (headerSizeDelta < 8) {
                                    val lengthMask = 1 shl (7 - headerSizeDelta)
                                    if ((firstByte and lengthMask) != 0) {
                                        varintEnd = byteNum + headerSizeDelta
                                        extractor.readScratch(input, varintEnd)
                                        readValue = (firstByte and 0xFF and lengthMask.inv()).toLong()
                                        while (byteNum < varintEnd) {
                                            readValue = (readValue shl 8) or
                                                (extractor.scratch.data[byteNum].toInt() and 0xFF).toLong()
                                            ++byteNum
                                        }
                                        // sizes after the first are signed differences
                                        if (i > 0) {
                                            // From the second size on, the value is biased. For
                                            // example, the one-byte 0x81 gives 1, minus (1 << 6) -
                                            // 1 = 63, which is -62.
                                            readValue -= (1L shl (6 + headerSizeDelta * 7)) - 1
                                        }
                                        break
                                    }
                                    headerSizeDelta++
                                }
                                // The decoded value must fit an Int before it is added to the
                                // previous size.
                                if (readValue < Int.MIN_VALUE || readValue > Int.MAX_VALUE) {
                                    throw ContainerParseException.malformed("EBML lacing sample size out of range.", null)
                                }
                                var sampleSize = readValue.toInt()
                                if (i != 0) {
                                    // Differences are added to the previous size. A previous size
                                    // of 300 and a difference of -62 give 238.
                                    sampleSize += extractor.blockSampleSizes[i - 1]
                                }
                                extractor.blockSampleSizes[i] = sampleSize
                                totalSamplesSize += sampleSize
                                headerSize = varintEnd
                            }
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                        } else {
                            throw ContainerParseException.malformed("Unexpected lacing value: $lacing", null)
                        }
                    }
                    // The first two header bytes form a signed 16-bit offset because only the low
                    // byte is masked. For example, 0xFF 0xFE gives -2. The offset is scaled and
                    // added to the cluster time.
                    val headerTimecode = (extractor.scratch.data[0].toInt() shl 8) or (extractor.scratch.data[1].toInt() and 0xFF)
                    extractor.blockTimeUs = extractor.scaleTimecodeToUs(headerTimecode.toLong()) + extractor.clusterTimecodeUs
                    extractor.blockFlags =
                        if (track.type == 1 || (id == 0xA3 && (extractor.scratch.data[2].toInt() and 0x80) == 0x80)) 1 else 0
                    extractor.blockState = 2
                    extractor.blockSampleIndex = 0
                }

                if (id == 0xA3) {
                    // Each sample is written and then committed. Its time is blockTimeUs + index *
                    // defaultSampleDurationNs / 1000. For example, 1,000,000 µs with index 2 and
                    // 20,000,000 ns gives 1,040,000 µs. The state then returns to 0 for the next
                    // block.
                    while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                        val size = extractor.writeSampleData(
                            input, track, extractor.blockSampleSizes[extractor.blockSampleIndex], false)
                        extractor.commitSample(
                            track,
                            extractor.blockTimeUs + (extractor.blockSampleIndex * track.defaultSampleDurationNs) / 1000,
                            extractor.blockFlags, size, 0)
                        extractor.blockSampleIndex++
                    }
                    extractor.blockState = 0
                } else {
                    // No sample is committed here. The sizes actually written replace the laced
                    // sizes in blockSampleSizes, and blockState stays 2, which lets an 0xA5
                    // element read additional data for this block.
                    while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                        extractor.blockSampleSizes[extractor.blockSampleIndex] = extractor.writeSampleData(
                            input, track, extractor.blockSampleSizes[extractor.blockSampleIndex], true)
                        extractor.blockSampleIndex++
                    }
                }
            }

            0xA5 -> {
                // Additional data counts only while a block is in state 2. It is kept only for id
                // 4 on a V_VP9 track; otherwise it is skipped.
                if (extractor.blockState == 2) {
                    val track = extractor.tracks.get(extractor.blockTrackNumber) as MkvTrack
                    if (extractor.blockAdditionalId != 4 || "V_VP9" != track.codecId) {
                        input.skipFully(contentSize)
                    } else {
                        extractor.blockAdditionalData.reset(contentSize)
                        input.readFully(extractor.blockAdditionalData.data, 0, contentSize)
                    }
                }
            }

            0x41ED -> {
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                // only 'dvvC' and 'dvcC' extra data is kept
                if (track.blockAddIdType != 1685485123 && track.blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                } else {
                    val configBytes = ByteArray(contentSize)
                    track.dolbyVisionConfigBytes = configBytes
                    input.readFully(configBytes, 0, contentSize)
                }
            }

            0x4255 -> {
                extractor.assertInTrackEntry(id)
                // The bytes are stored on the open track as they are.
                val strippedBytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = strippedBytes
                input.readFully(strippedBytes, 0, contentSize)
            }

            0x47E2 -> {
                // The key id bytes are read before the track-entry assertion, so they are consumed
                // from input even when that assertion fails.
                val keyIdBytes = ByteArray(contentSize)
                input.readFully(keyIdBytes, 0, contentSize)
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = EncryptionData(1, keyIdBytes, 0, 0)
            }

            0x53AB -> {
                // The seek id may be 0 to 4 bytes. It is right-aligned in a zeroed 4-byte buffer
                // and read as an unsigned integer. For example, two bytes 0x15 0x49 become 00 00
                // 15 49, which is 0x1549.
                if (contentSize < 0 || contentSize > 4) {
                    throw ContainerParseException.malformed("Invalid SeekID size: $contentSize", null)
                }
                Arrays.fill(extractor.seekEntryIdBytes.data, 0.toByte())
                input.readFully(extractor.seekEntryIdBytes.data, 4 - contentSize, contentSize)
                extractor.seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = extractor.seekEntryIdBytes.readUnsignedInt().toInt()
            }

            0x63A2 -> {
                extractor.assertInTrackEntry(id)
                // Codec private data is copied whole onto the open track.
                val codecPrivate = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = codecPrivate
                input.readFully(codecPrivate, 0, contentSize)
            }

            0x7672 -> {
                extractor.assertInTrackEntry(id)
                val projectionData = ByteArray(contentSize)
                // The projection bytes replace the null default that startElement gave the track.
                extractor.currentTrack.projectionData = projectionData
                input.readFully(projectionData, 0, contentSize)
            }

            else -> {
                // Reaching this branch means the caller routed an id that this method has no case
                // for.
                throw ContainerParseException.malformed("Unexpected id: $id", null)
            }
        }
    }
}
