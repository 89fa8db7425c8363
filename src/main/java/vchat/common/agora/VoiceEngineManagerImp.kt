/*
 * Runs an Agora RtcEngine behind one background Handler thread, so joins, leaves, role changes,
 * previews and mute switches execute in posting order on that thread. The blocking calls
 * (joinRoom, release, enableAudio, startPreview, setClientRole2) post a message that carries an
 * OperListener, then wait on a private monitor until the worker replies. The other setters post a
 * message and return at once. Engine callbacks log, pass room events to the current
 * EngineRoomInfo, and put connection and error events back on the same queue. Engine, room and
 * session state are replaced inside the worker's handlers, though createRemoteView and
 * switchCamera also call createEngine from the caller's thread.
 */
package vchat.common.agora

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import android.view.View

import com.kevin.core.app.AppHandler
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.ThreadChecker

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.FutureTask

import kotlin.math.abs

import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.util.SavePathUtils
import vchat.common.voice.manager.RoomManager

/**
 * Each public setter maps to one handler code: setSpeakerMuted to 5 (local audio mute),
 * enableSpeaker to 6 (all remote audio), setMicMuted to 8 (speakerphone), muteLocalVideo to 9 and
 * subscribeUsers to -2. The blocking calls use 1, 2, 3 and 7.
 */
open class VoiceEngineManagerImp : IVoiceEngine {
    /**
     * Cached engine built by createEngine. releaseEngine sets it back to null, so the next
     * createEngine builds and configures a new one.
     */
    private var rtcEngine: RtcEngine? = null
    /**
     * The HandlerThread starts on first use of workHandler and is not quit here, so every message
     * for the life of this object runs on that one thread in posting order. A method that waits
     * for a reply must not be called from this thread.
     */
    private val workHandler: Handler by lazy {
        val ht = HandlerThread("voice_room")
        ht.start()
        object : Handler(ht.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Codes 1, 2, 3 and 7 carry an Oper whose listener must be answered, because a
                // caller is blocked on it. The remaining codes only log engine results, apart from
                // -1 and -3, which go to handleTokenError.
                when (msg.what) {
                    // 加入房间
                    1 -> performJoin(msg.obj as RoomOper)

                    // 离开房间
                    2 -> {
                        // leaveChannel2(true) leaves the room and destroys the engine when a room
                        // is set. With no room it returns at once, so the caller gets success and
                        // the engine stays alive.
                        val oper = msg.obj as Oper
                        try {
                            leaveChannel2(true)
                            oper.listener.onSuccess(null)
                        } catch (e: VoiceException) {
                            oper.listener.onError2(e)
                        }
                    }

                    // 申请de麦
                    3 -> applySpeak(msg.obj as SpeakOper)

                    // 打开/关闭预览
                    7 -> {
                        // arg1 is 0 for start and 1 for stop; arg2 is the session id the caller
                        // expects. A stop that arrives with no session, or whose id differs from
                        // the current one, is answered with the current id (or -1) and the preview
                        // is left alone. For example, if the current session is 4, a stop for 3
                        // replies 4.
                        val isStart = msg.arg1 == 0
                        val seesionId = msg.arg2
                        val oper = msg.obj as Oper
                        if (!isStart) {
                            val engineStatus = engineStatus
                            if (engineStatus == null || engineStatus.sessionId != seesionId) {
                                oper.listener.onSuccess(engineStatus?.sessionId ?: -1)
                                return
                            }
                        }
                        try {
                            runOper(null) {
                                val engine = createEngine()
                                if (isStart) {
                                    setupEngine(engine)
                                    engine.startPreview()
                                } else {
                                    engine.stopPreview()
                                }
                            }
                            // After a successful start, a fresh session id is taken unless the
                            // stored id equals arg2. startPreview passes -1 and ids start at 0, so
                            // each start gets a new id and keeps openPreview when a status already
                            // existed: (3, true) becomes (4, true).
                            if (isStart) {
                                val engineStatus = engineStatus
                                if (engineStatus == null || engineStatus.sessionId != seesionId) {
                                    this@VoiceEngineManagerImp.engineStatus = engineStatus?.copy(
                                        sessionId = nextSessionId()
                                    ) ?: EngineStatus(nextSessionId())
                                }
                            }
                            LogUtil.i(
                                "VoiceEngine",
                                this@VoiceEngineManagerImp.engineStatus?.sessionId.toString()
                            )
                            // The reply carries the session id that a later stop must quote. After
                            // a stop, it is the id the status still holds.
                            oper.listener.onSuccess(this@VoiceEngineManagerImp.engineStatus?.sessionId ?: -1)
                        } catch (e: VoiceException) {
                            oper.listener.onError2(e)
                        }
                    }

                    // token 错误或引擎错误
                    -1, -3 -> handleTokenError(msg.arg1)

                    // unmute remote uids
                    -2 -> {
                        // Replaces the subscribed set with the given uids, skipping 0 and the
                        // signed-in user, and unmutes any of them that an earlier join muted. A
                        // uid leaves mutedUids only when the engine returns 0, so a failed unmute
                        // is tried again on the next subscription or join.
                        val longArray = msg.obj as LongArray
                        synchronized(lock) {
                            remoteUids.clear()
                            for (l in longArray) {
                                if (l == 0L) continue
                                if (UserManager.getInstance().userInfo.userId == l) continue
                                val uid = l.toInt()
                                remoteUids.add(uid)
                                if (mutedUids.contains(uid)) {
                                    val res = createEngine().muteRemoteAudioStream(uid, false)
                                    LogUtil.i("VoiceEngine", "unmute  " + uid + res)
                                    if (res == 0) {
                                        mutedUids.remove(uid)
                                    }
                                }
                            }
                        }
                    }

                    // 用户加入
                    4 -> {
                        // When a user joins a voice room, a subscribed uid is made audible and any
                        // other uid is muted, so only users named by subscribeUsers are heard. The
                        // user's own uid and video rooms are skipped. mutedUids changes only on a
                        // 0 result, so it lists only streams whose mute call succeeded.
                        val roomInfo = roomInfo
                        if (roomInfo == null || !roomInfo.isVoice) return
                        val uid = msg.arg1
                        if (uid == UserManager.getInstance().userInfo.userId.toInt()) return
                        synchronized(lock) {
                            if (remoteUids.contains(uid)) {
                                if (mutedUids.contains(uid)) {
                                    val res = createEngine().muteRemoteAudioStream(uid, false)
                                    LogUtil.i("VoiceEngine", "unmute  " + res + " " + uid)
                                    if (res == 0) {
                                        mutedUids.remove(uid)
                                    }
                                }
                            } else {
                                if (!mutedUids.contains(uid)) {
                                    val res = createEngine().muteRemoteAudioStream(uid, true)
                                    LogUtil.i("VoiceEngine", "mute  " + res + " " + uid)
                                    if (res == 0) {
                                        mutedUids.add(uid)
                                    }
                                }
                            }
                        }
                    }

                    // 本地静音
                    5 -> {
                        // Results of the engine calls in codes 5, 6, 8 and 9 are only logged, and
                        // nothing is reported back to the caller. Code 5 mutes or unmutes the
                        // local audio stream using the Boolean in obj.
                        val engine = createEngine()
                        LogUtil.i(
                            "VoiceEngine",
                            engine.muteLocalAudioStream(msg.obj as Boolean).toString()
                        )
                    }

                    // mute remote audio
                    6 -> {
                        // true mutes all remote audio streams at once. The per-uid entries in
                        // mutedUids are left as they are.
                        val engine = createEngine()
                        LogUtil.i(
                            "VoiceEngine",
                            engine.muteAllRemoteAudioStreams(msg.obj as Boolean).toString()
                        )
                    }

                    // 免提
                    8 -> {
                        // The flag is inverted before use, so true turns the speakerphone off and
                        // false turns it on.
                        val engine = createEngine()
                        val enable = msg.obj as Boolean
                        LogUtil.i(
                            "VoiceEngine",
                            engine.setEnableSpeakerphone(!enable).toString()
                        )
                    }

                    // mute local video
                    9 -> {
                        // true stops sending local video; false resumes it.
                        val engine = createEngine()
                        LogUtil.i(
                            "VoiceEngine",
                            engine.muteLocalVideoStream(msg.obj as Boolean).toString()
                        )
                    }
                }
            }
        }
    }
    /**
     * Preview session, created by a video join or a preview start and cleared by releaseEngine.
     * Its sessionId lets a stop be matched to the start that made it.
     */
    private var engineStatus: EngineStatus? = null
    /**
     * Connection, error and user-join events are posted to workHandler, so state changes happen on
     * the worker thread. Room events go straight to roomInfo on the callback's own thread.
     */
    private val engineEventHandler: IRtcEngineEventHandler =
        object : IRtcEngineEventHandler() {
            override fun onActiveSpeaker(uid: Int) {
                super.onActiveSpeaker(uid)
            }

            override fun onApiCallExecuted(error: Int, api: String?, result: String?) {
                super.onApiCallExecuted(error, api, result)
            }

            override fun onAudioRouteChanged(routing: Int) {
                super.onAudioRouteChanged(routing)
                LogUtil.i("VoiceEngine", "[routing]$routing")
            }

            override fun onAudioVolumeIndication(
                speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
                totalVolume: Int
            ) {
                super.onAudioVolumeIndication(speakers, totalVolume)
                listenerWrapper.updateSpeakers(speakers)
            }

            override fun onChannelMediaRelayEvent(code: Int) {
                super.onChannelMediaRelayEvent(code)
                LogUtil.i("VoiceEngine", "[onChannelMediaRelayEvent]$code")
            }

            override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
                super.onClientRoleChanged(oldRole, newRole)
                LogUtil.i("VoiceEngine", "[onClientRoleChanged]$oldRole $newRole")
            }

            override fun onConnectionLost() {
                super.onConnectionLost()
                LogUtil.i("VoiceEngine", "[onConnectionLost]")
            }

            override fun onConnectionStateChanged(state: Int, reason: Int) {
                super.onConnectionStateChanged(state, reason)
                // A disconnected or failed state is passed on only while a room is set; it is
                // queued as code -1 with the reason in arg1. Reason 5 is logged but not passed on.
                if (state == Constants.CONNECTION_STATE_DISCONNECTED || state == Constants.CONNECTION_STATE_FAILED) {
                    if (roomInfo?.roomId != null) {
                        if (reason != 5) {
                            workHandler.obtainMessage(-1/*TOKEN_ERROR*/).run {
                                arg1 = reason
                                sendToTarget()
                            }
                        }
                    }
                }
                LogUtil.i("VoiceEngine", "[onConnectionStateChanged]$state $reason")
            }

            // Every error code is queued as -3. handleTokenError then leaves the room and destroys
            // the engine if a room is joined, or drops the engine reference if not.
            override fun onError(err: Int) {
                super.onError(err)
                LogUtil.i("VoiceEngine", "[onError]$err")
                workHandler.obtainMessage(-3/*ERROR*/).run {
                    arg1 = err
                    sendToTarget()
                }
            }

            // Reports the signed-in user's id to the room as having sent its first frame. userId
            // throws VoiceException(1) when that id is 0.
            override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
                super.onFirstLocalVideoFrame(width, height, elapsed)
                roomInfo?.onAudioFirstFrame(userId.toLong())
            }

            override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
                super.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
            }

            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                super.onJoinChannelSuccess(channel, uid, elapsed)
                LogUtil.i("VoiceEngine", "[onJoinChannelSuccess]$channel $uid $elapsed")
            }

            override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
                super.onLeaveChannel(stats)
                LogUtil.i("VoiceEngine", "[onLeaveChannel]" + stats?.totalDuration + roomInfo)
            }

            override fun onLocalAudioStateChanged(state: Int, error: Int) {
                super.onLocalAudioStateChanged(state, error)
                LogUtil.i("VoiceEngine", "[onLocalAudioStateChanged]$state $error")
            }

            override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                super.onRejoinChannelSuccess(channel, uid, elapsed)
                LogUtil.i("VoiceEngine", "[onRejoinChannelSuccess]$channel $uid $elapsed")
            }

            override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
                super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
                LogUtil.i("VoiceEngine", "[onRemoteAudioStateChanged] $uid $state $reason")
            }

            override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
                super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
                LogUtil.i("VoiceEngine", "[onRemoteAudioStateChanged] $uid $state $reason")
                // Only the starting state is acted on; it passes the remote uid to
                // onAudioFirstFrame.
                when (state) {
                    Constants.REMOTE_VIDEO_STATE_STARTING -> {
                        roomInfo?.onAudioFirstFrame(uid.toLong())
                    }
                }
            }

            // Queued as code -1 with reason 0. handleTokenError then leaves the room and, since 0
            // is not 5, tells the room it has ended.
            override fun onRequestToken() {
                super.onRequestToken()
                LogUtil.i("VoiceEngine", "[onRequestToken]")
                workHandler.obtainMessage(-1/*TOKEN_ERROR*/).run {
                    arg1 = 0
                    sendToTarget()
                }
            }

            override fun onTokenPrivilegeWillExpire(token: String?) {
                super.onTokenPrivilegeWillExpire(token)
                LogUtil.i("VoiceEngine", "[onTokenPrivilegeWillExpire]")
            }

            // The mute decision for this uid is posted to the worker as code 4, while the room is
            // told directly on this callback's thread.
            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)
                workHandler.obtainMessage(4).run {
                    arg1 = uid
                    sendToTarget()
                }
                roomInfo?.onUserOn(uid.toLong())
                LogUtil.i("VoiceEngine", "$uid $elapsed")
            }

            override fun onUserMuteAudio(uid: Int, muted: Boolean) {
                super.onUserMuteAudio(uid, muted)
                LogUtil.i("VoiceEngine", "[onUserMuteAudio] $uid $muted")
            }

            // The second argument is true only when the user dropped; a normal quit passes false.
            override fun onUserOffline(uid: Int, reason: Int) {
                super.onUserOffline(uid, reason)
                LogUtil.i("VoiceEngine", "$uid $reason")
                //  USER_OFFLINE_QUIT             0
                //  USER_OFFLINE_DROPPED          1
                roomInfo?.onUserOff(uid.toLong(), reason == Constants.USER_OFFLINE_DROPPED)
            }
        }
    /**
     * Uids this class muted one by one with a 0 result. Joins and subscriptions unmute them and
     * remove them from the set.
     */
    private val mutedUids = HashSet<Int>()
    /**
     * Uids from the latest subscribeUsers call, without 0 and the signed-in user.
     */
    private val remoteUids = HashSet<Int>()
    /**
     * Monitor that the worker's handlers share for both uid sets.
     */
    private val lock = Any()
    /**
     * Wraps a null listener, so its getListener returns null.
     */
    private val defaultListener = VoiceEngineListenerWrapper(null)
    private var listenerWrapper = defaultListener
    private var roomInfo: EngineRoomInfo? = null
    /**
     * Post-incremented, so the first session id is 0, the next 1, and so on.
     */
    private var sessionCounter: Int = 0
    private fun nextSessionId() = sessionCounter++


    private fun createEngine(): RtcEngine {
        // Builds the engine once and reuses it until releaseEngine drops the reference. A null
        // from createRtcEngine becomes VoiceException(3), which runOper passes to the listener or
        // rethrows.
        var engine = rtcEngine
        if (engine == null) {
            engine = createRtcEngine(engineEventHandler)
            if (engine == null)
                throw VoiceException(3)

            engine.setLogFilter(
                Constants.LOG_FILTER_DEBUG or
                        Constants.LOG_FILTER_INFO or
                        Constants.LOG_FILTER_WARNING or
                        Constants.LOG_FILTER_ERROR or
                        Constants.LOG_FILTER_CRITICAL
            )

            // Logs of every level go to a file in SavePathUtils.agoraDir named by the eight-digit
            // date on which the engine was created. The fixed locale keeps the digits ASCII
            // whatever the device language.
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.UK)
            val formattedDate = sdf.format(Date())
            engine.setLogFile(SavePathUtils.agoraDir + formattedDate + ".log")

            LogUtil.i("VoiceEngine", RtcEngine.getSdkVersion().toString())
            rtcEngine = engine
        }
        return engine
    }

    private fun performJoin(oper: RoomOper) {
        // 1. 进房间
        // 2. 设置角色
        if (oper.roomInfo == this.roomInfo) {
            //判断是否在当前房间
            oper.listener.onSuccess(null)
        } else {
            // A join equal to the current room (same id, token and voice flag) has already
            // succeeded above with no engine calls. Any other join first leaves the current room
            // without destroying the engine, and a failed leave is reported and ends the join.
            if (this.roomInfo != null) {
                try {
                    leaveChannel2(false)
                } catch (e: VoiceException) {
                    oper.listener.onError2(e)
                    return
                }
            }

            // Voice rooms join as audience in live-broadcast mode, with volume reports every 500
            // ms feeding updateSpeakers. Video rooms go through setupEngine and open a new preview
            // session. Of the engine's return codes, only joinChannel's reaches runOper. roomInfo
            // is set only when that code is 0, so a failed join leaves the manager outside any
            // room.
            runOper(oper.listener) {
                val engine = createEngine()
                var result: Int
                // 1. 设置直播模式
                val roomType = engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                if (oper.roomInfo.isVoice) {
                    // 2. 设置观众角色
                    val clientRole = engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)

                    // 3. 开启说话检测
                    val indication = engine.enableAudioVolumeIndication(500, 3, false)
                    // 4. 开启音频
                    val audio = engine.enableAudio()
                    // 5. 取消静音自己
                    val local = engine.muteLocalAudioStream(false)
                    // 6. 取消静音远端
                    val muteRemote = engine.muteAllRemoteAudioStreams(false)
                    // Streams muted by earlier code-4 handling are unmuted, so nothing stays
                    // silenced from a previous room; uids whose unmute fails stay listed. Removal
                    // happens after the loop because the set cannot change while it is being
                    // iterated.
                    synchronized(lock) {
                        val unmutedUids = mutableSetOf<Int>()
                        for (uid in mutedUids) {
                            val res = engine.muteRemoteAudioStream(uid, false)
                            LogUtil.i("VoiceEngine", "unmute  " + uid + res)
                            if (res == 0) {
                                unmutedUids.add(uid)
                            }
                        }
                        mutedUids.removeAll(unmutedUids)
                    }
                    LogUtil.i(
                        "VoiceEngine",
                        "role[$clientRole" +
                                "] audio[$audio" +
                                "] indication[$indication" +
                                "] profile[$roomType" +
                                "] locale[$local" +
                                "] remote[$muteRemote]"
                    )
                } else {
                    setupEngine(engine)
                    engineStatus = EngineStatus(nextSessionId(), true)
                }
                // userId throws VoiceException(1) when the signed-in id is 0, and runOper turns
                // that into an error reply.
                val uid = userId
                val token = oper.roomInfo.token
                // 7. 加入房间
                result = engine.joinChannel(token, oper.roomInfo.roomId, "", uid)
                LogUtil.i("VoiceEngine", "res[$result]")

                if (result == 0) this.roomInfo = oper.roomInfo
                result
            }
        }
    }

    /**
     * Reads the signed-in id on every access and narrows it to Int; an id of 0 is treated as not
     * signed in.
     */
    private val userId: Int
        get() {
            val uid = UserManager.getInstance().userInfo.userId.toInt()
            if (uid == 0)
                throw VoiceException(1)
            return uid
        }

    /**
     * Sets up a broadcaster in communication mode with speakerphone routing and 640x360, 24 fps
     * portrait video. It returns the first non-zero code among role, speaker route, encoder config
     * and enableVideo, checked in that order; for example, role 0 and speaker -2 give -2. The
     * profile result is only logged.
     */
    private fun setupEngine(
        engine: RtcEngine,
    ): Int {
        val roomType = engine.setChannelProfile(
            Constants.CHANNEL_PROFILE_COMMUNICATION
        )
        val clientRole = engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

        val speaker = engine.setDefaultAudioRoutetoSpeakerphone(true)

        val config = engine.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
        engine.enableLocalVideo(true)
        val video = engine.enableVideo()
        engine.setParameters("{\"che.video.android_codec_parameter_exynos\":1}")
        LogUtil.i(
            "VoiceEngine",
            "role[$clientRole" +
                    "] speaker[$speaker" +
                    "] config[$config" +
                    "] profile[$roomType" +
                    "] video[$video]"
        )
        if (clientRole != 0) return clientRole
        if (speaker != 0) return speaker
        if (config != 0) return config
        if (video != 0) return video
        return 0
    }

    /**
     * Does nothing when no room is set. roomInfo is cleared only after leaveChannel returns 0.
     * With release false, a failure is rethrown to the caller. With release true, the failure is
     * logged and audio and video are disabled, and the finally block destroys the engine whether
     * the leave worked or not.
     */
    private fun leaveChannel2(release: Boolean) {
        roomInfo ?: return
        try {
            runOper(null) {
                return@runOper createEngine().leaveChannel()
            }
            roomInfo = null
        } catch (e: VoiceException) {
            LogUtil.e("VoiceEngine", "", e)
            if (!release) throw e
            LogUtil.i(
                "VoiceEngine", "" + createEngine().disableAudio() + " " + createEngine().disableVideo()
            )
        } finally {
            if (release) {
                releaseEngine(true)
            }
        }
    }

    /**
     * true makes the user a broadcaster and false an audience member; the setClientRole code
     * becomes the reply.
     */
    private fun applySpeak(oper: SpeakOper) {
        runOper(oper.listener) {
            val engine = createEngine()
            val clientRole = if (oper.isSpeakOn)
                Constants.CLIENT_ROLE_BROADCASTER
            else
                Constants.CLIENT_ROLE_AUDIENCE
            engine.setClientRole(clientRole)
        }
    }

    /**
     * @return sessionId
     */
    private fun requestPreview(expectedSessionId: Int, isStart: Boolean): Int {
        LogUtil.i("VoiceEngine", "[preview]$isStart")
        ThreadChecker.check()

        val lockObj: Object = Object()
        var result: Int? = null
        var error: VoiceException? = null

        // The message is sent while this thread holds lockObj, and the listener needs lockObj to
        // notify. The reply can therefore only come after wait() has released the monitor, so it
        // cannot be missed. Because the worker must answer, calling this on workHandler's thread
        // would block forever. A start whose reply has no session id throws; a stop returns -1 in
        // that case.
        synchronized(lockObj) {
            workHandler.obtainMessage(7).run {
                arg1 = when (isStart) {
                    true -> 0
                    else -> 1
                }
                arg2 = expectedSessionId
                obj = Oper(object : OperListener {
                    override fun onSuccess(o: Any?) {
                        LogUtil.i("VoiceEngine", "")
                        (o as? Int)?.let { result = it }
                        synchronized(lockObj) {
                            lockObj.notifyAll()
                        }
                    }

                    override fun onError2(e: VoiceException) {
                        LogUtil.i("VoiceEngine", e.toString())
                        synchronized(lockObj) {
                            error = e
                            lockObj.notifyAll()
                        }
                    }
                })
                sendToTarget()
            }
            lockObj.wait()
        }
        LogUtil.i("VoiceEngine", error.toString())

        error?.let { throw it }
        return when (isStart) {
            true -> result ?: throw RuntimeException("bug")
            else -> result ?: -1
        }
    }

    private fun handleTokenError(arg1: Int) {
        LogUtil.i("VoiceEngine", "[pTokenError]$arg1 ${roomInfo?.roomId}")
        // The room is copied to a local first because leaveChannel2 clears the field. arg1 is a
        // connection reason, 0 for a token request, or an engine error code. With a room set, this
        // leaves it and destroys the engine, then ends the room unless arg1 is 5: voice rooms
        // through RoomManager.onRoomOvertime, others through onExit with the code.
        val roomInfo = roomInfo
        if (roomInfo != null) {
            leaveChannel2(release = true)
            if (arg1 != 5) {
                if (roomInfo.isVoice) {
                    RoomManager.getInstance().onRoomOvertime()
                } else {
                    roomInfo.onExit(arg1)
                }
            }
        }
        // Reached with an engine reference only when no room was set. The reference is dropped
        // without calling RtcEngine.destroy().
        if (rtcEngine != null) {
            releaseEngine(false)
        }
    }

    /**
     * Clears state, then drops the pending messages that have no listener. A queued join, leave,
     * speak or preview keeps its place and runs afterwards, as its caller waits for the reply.
     */
    private fun releaseEngine(destroy: Boolean) {
        roomInfo = null
        for (what in intArrayOf(-3, -2, -1, 4, 5, 6, 8, 9)) workHandler.removeMessages(what)
        rtcEngine = null
        engineStatus = null
        // With destroy false, only the reference is dropped; the native engine is not destroyed.
        if (destroy)
            RtcEngine.destroy()
    }

    /**
     * Turns an engine return code into a reply: 0 is success and any other code becomes
     * VoiceException(code). With a listener, every outcome goes to it, including a VoiceException
     * thrown inside function. Without one, failures are thrown to the caller.
     */
    private fun runOper(listener: OperListener?, function: () -> Int) {
        try {
            val res = function()
            if (listener != null) {
                when (res) {
                    0 -> listener.onSuccess(null)
                    else -> listener.onError2(VoiceException(res))
                }
            } else {
                when (res) {
                    0 -> return
                    else -> throw VoiceException(res)
                }
            }
        } catch (e: VoiceException) {
            if (listener != null) {
                listener.onError2(e)
            } else {
                throw e
            }
        }
    }

    /**
     * Message payload for the blocking codes; its listener is how the worker answers.
     */
    open class Oper(val listener: OperListener)
    class SpeakOper(val isSpeakOn: Boolean, listener: OperListener) : Oper(listener)
    class RoomOper(val roomInfo: EngineRoomInfo, listener: OperListener) : Oper(listener)
    interface OperListener {
        fun onSuccess(o: Any?)
        fun onError2(e: VoiceException)
    }

    /**
     * openPreview is true when the session came from a video join.
     */
    data class EngineStatus(
        val sessionId: Int,
        var openPreview: Boolean = false
    )

    /**
     * Runs on the caller's thread, not on workHandler, and may build the engine there. The
     * signed-in user's uid is bound as local video and any other uid as remote video, each into a
     * new renderer view.
     */
    override fun createRemoteView(uid: Long): View {
        val engine = createEngine()
        val canvasView = RtcEngine.CreateRendererView(KlCore.getApplicationContext())
        if (uid == UserManager.getInstance().userInfo.userId) {
            engine.setupLocalVideo(
                VideoCanvas(
                    canvasView, 1, uid.toInt()
                )
            )
        } else {
            engine.setupRemoteVideo(
                VideoCanvas(
                    canvasView, 1, uid.toInt()
                )
            )
        }
        return canvasView
    }

    override fun joinRoom(
        token: String,
        roomId: String,
        isVoice: Boolean
    ): AbsEngineRoomInfo {
        LogUtil.i("VoiceEngine", "[join] $roomId")
        ThreadChecker.check()

        // Blocks until performJoin answers, using the same monitor pattern as requestPreview, and
        // rethrows an error reply. The result is the current roomInfo, which after a same-room
        // join is the earlier equal instance.
        val lockObj: Object = Object()
        var error: VoiceException? = null

        synchronized(lockObj) {
            workHandler.obtainMessage(1).run {
                obj = RoomOper(EngineRoomInfo(
                    roomId,
                    token,
                    isVoice
                ),
                    object : OperListener {
                        override fun onSuccess(o: Any?) {
                            LogUtil.i("VoiceEngine", "")
                            synchronized(lockObj) {
                                lockObj.notifyAll()
                            }
                        }

                        override fun onError2(e: VoiceException) {
                            LogUtil.i("VoiceEngine", e.toString())
                            synchronized(lockObj) {
                                error = e
                                lockObj.notifyAll()
                            }
                        }
                    })
                sendToTarget()
            }
            lockObj.wait()
        }
        LogUtil.i("VoiceEngine", error.toString())
        error?.let { throw it }
        return roomInfo ?: throw RuntimeException("unknown")
    }

    /**
     * Posts code 5, which mutes or unmutes the local audio stream, and returns without waiting.
     */
    override fun setSpeakerMuted(mute: Boolean) {
        LogUtil.i("VoiceEngine", "[muteVoiceLocale]$mute")
        workHandler.obtainMessage(5).run {
            obj = mute
            sendToTarget()
        }
    }

    override fun enableAudio(enable: Boolean) {
        LogUtil.i("VoiceEngine", "[speak]$enable")
        ThreadChecker.check()

        // Blocking call that posts code 3: true switches to broadcaster and false to audience. A
        // non-zero setClientRole code comes back as a thrown VoiceException.
        val lockObj: Object = Object()
        var error: VoiceException? = null

        synchronized(lockObj) {
            workHandler.obtainMessage(3).run {
                obj = SpeakOper(enable, object : OperListener {
                    override fun onSuccess(o: Any?) {
                        synchronized(lockObj) {
                            lockObj.notifyAll()
                        }
                    }

                    override fun onError2(e: VoiceException) {
                        synchronized(lockObj) {
                            error = e
                            lockObj.notifyAll()
                        }
                    }
                })
                sendToTarget()
            }
            lockObj.wait()
        }
        LogUtil.i("VoiceEngine", error.toString())
        error?.let { throw it }
    }

    override fun subscribeUsers(vararg uids: Long) {
        // Reads roomInfo on the caller's thread and posts nothing outside a voice room, so
        // subscriptions made before a voice join are dropped. The array goes to the worker as code
        // -2.
        if (roomInfo == null || roomInfo?.isVoice == false) return
        LogUtil.i("VoiceEngine", uids.joinToString { it.toString() })
        workHandler.obtainMessage(-2).run {
            obj = uids
            sendToTarget()
        }
    }

    override fun enableSpeaker(mute: Boolean) {
        ThreadChecker.check()
        LogUtil.i("VoiceEngine", "[muteRemote]$mute")
        // Posts code 6; true mutes every remote audio stream.
        workHandler.obtainMessage(6).run {
            obj = mute
            sendToTarget()
        }
    }

    /**
     * Destroys the engine on workHandler, after the work queued before it, and waits until that is
     * done, as the caller creates its own engine next.
     */
    override fun toggleMic() {
        val release = FutureTask { releaseEngine(true) }
        workHandler.post(release)
        // An exception thrown by releaseEngine comes back from get() wrapped in
        // ExecutionException.
        release.get()
    }

    override fun setMicMuted(mute: Boolean) {
        ThreadChecker.check()
        LogUtil.i("VoiceEngine", "[earphone]$mute")
        // Posts code 8; true turns the speakerphone off.
        workHandler.obtainMessage(8).run {
            obj = mute
            sendToTarget()
        }
    }

    override fun startPreview(): Int {
        // Passes -1 as the expected session, so a fresh session id is taken; that id is returned.
        return requestPreview(-1, isStart = true)
    }

    override fun setClientRole2(clientRole: Int) {
        // The value is passed as the expected preview session id with a stop request, so the
        // preview stops only when it equals the current session id.
        requestPreview(clientRole, isStart = false)
    }

    override fun rejoinRoom(
        token: String,
        roomId: String
    ): AbsEngineRoomInfo {
        // Always joins as a voice room. If an equal room is already set, it succeeds without
        // leaving.
        return joinRoom(token, roomId, isVoice = true)
    }

    override fun switchCamera() {
        // Runs on the caller's thread and throws VoiceException when the engine returns a non-zero
        // code.
        runOper(null) {
            return@runOper createEngine().switchCamera()
        }
    }

    override fun muteLocalVideo(mute: Boolean) {
        LogUtil.i("VoiceEngine", "[muteVideoLocale]$mute")
        // Posts code 9 and returns without waiting.
        workHandler.obtainMessage(9).run {
            obj = mute
            sendToTarget()
        }
    }

    override fun release() {
        LogUtil.i("VoiceEngine", "[leave]")

        ThreadChecker.check()

        // Blocking call that posts code 2, which leaves the room and destroys the engine when a
        // room is set. With no room it succeeds and the engine is kept.
        val lockObj: Object = Object()
        var error: VoiceException? = null

        synchronized(lockObj) {
            workHandler.obtainMessage(2).run {
                obj = Oper(object : OperListener {
                    override fun onSuccess(o: Any?) {
                        synchronized(lockObj) {
                            lockObj.notifyAll()
                        }
                    }

                    override fun onError2(e: VoiceException) {
                        synchronized(lockObj) {
                            error = e
                            lockObj.notifyAll()
                        }
                    }
                })
                sendToTarget()
            }
            lockObj.wait()
        }
        LogUtil.i("VoiceEngine", error.toString())
        error?.let { throw it }
    }

    /**
     * Turns volume reports into speaking events. A uid louder than min_voice is reported through
     * onUserJoined2 the first time it is heard, and through onUserOffline2 once it has been silent
     * longer than voice_timeout. Listener calls are moved to the main thread, and the listener is
     * held weakly.
     */
    private class VoiceEngineListenerWrapper(
        listener: VoiceEngineListener?
    ) : VoiceEngineListener {
        private val speakingUids = HashSet<Int>(8)
        private val lastSpeakTimes = HashMap<Int, Long>(8)
        /**
         * Read once, when the wrapper is built together with the manager.
         */
        private val selfUid = UserManager.getInstance().userInfo.userId.toInt()
        private val listenerRef = WeakReference(listener)

        override fun onUserJoined2(uid: Long) {
            LogUtil.i("VoiceEngine", uid.toString())
            AppHandler.runOnMainThread {
                getListener()?.onUserJoined2(uid)
            }
        }

        override fun onUserOffline2(uid: Long) {
            LogUtil.i("VoiceEngine", uid.toString())
            AppHandler.runOnMainThread {
                getListener()?.onUserOffline2(uid)
            }
        }

        fun getListener(): VoiceEngineListener? {
            return listenerRef.get()
        }

        fun updateSpeakers(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
            // A report for uid 0 counts as selfUid. For example, with voice_timeout 3000 and a uid
            // last heard at 10000 ms of elapsed time, a report at 12000 keeps it. A report at
            // 13500 (3500 ms later) fires onUserOffline2 and forgets the uid, so a later sound
            // fires onUserJoined2 again.
            speakingUids.clear()
            speakers?.forEach {
                if (it.volume > ConfigManager.getInstance().config.commonConfig.min_voice) {
                    if (it.uid == 0) {
                        speakingUids.add(selfUid)
                    } else {
                        speakingUids.add(it.uid)
                    }
                }
            }
            speakingUids.forEach {
                if (!lastSpeakTimes.containsKey(it)) {
                    onUserJoined2(it.toLong())
                }
                lastSpeakTimes[it] = SystemClock.elapsedRealtime()
            }
            // 遍历结束后再移除，避免遍历中修改集合
            val removeUids = ArrayList<Int>()
            lastSpeakTimes.keys.forEach { uid ->
                lastSpeakTimes[uid]?.takeIf { !speakingUids.contains(uid) }?.run {
                    val interval = abs(SystemClock.elapsedRealtime() - this)
                    val timeOut = ConfigManager.getInstance().config.commonConfig.voice_timeout
                    if (interval > timeOut) {
                        removeUids.add(uid)
                        onUserOffline2(uid.toLong())
                    }
                }
            }
            removeUids.forEach { lastSpeakTimes.remove(it) }
        }

    }

    open class EngineRoomInfo(
        val roomId: String,
        val token: String,
        val isVoice: Boolean
    ) : AbsEngineRoomInfo() {
        /**
         * Equal when class, roomId, token and isVoice all match. performJoin relies on this, so
         * joining the same room with a new token leaves the room and joins again.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EngineRoomInfo

            if (roomId != other.roomId) return false
            if (token != other.token) return false
            if (isVoice != other.isVoice) return false

            return true
        }

        override fun hashCode(): Int {
            var result = roomId.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + isVoice.hashCode()
            return result
        }
    }

    /**
     * Overridable factory used only by createEngine; a null return makes createEngine throw
     * VoiceException(3).
     */
    protected open fun createRtcEngine(eventHandler: IRtcEngineEventHandler): RtcEngine? {
        return RtcEngine.create(
            KlCore.getApplicationContext(),
            "YOUR_AGORA_APP_ID",
            eventHandler
        )
    }
}
