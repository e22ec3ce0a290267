package app.taskrunner

import A0.w_2
import A0.x_2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.io.IOException
import java.util.AbstractMap
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import k8.F0_2
import o5.v0_2

class DispatchRunnable : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    private fun commitBatch() {
        val app = first as T7.o_2
        val writes = second as List<*>
        val result = third as O7.u_2
        val firestore: FirebaseFirestore
        val batch: E0.f_2
        val mutations: ArrayList<N5.h_2>
        val batchFirestore: FirebaseFirestore
        val iterator: Iterator<*>
        var error: Exception? = null
        try {
            firestore = T7.g_2.c(app)
            firestore.k_2.K()
            batch = E0.f_2(firestore)
            mutations = batch.d
            batchFirestore = batch.c
            iterator = writes.iterator()
        } catch (e: Exception) {
            S2.n_2.B(result, e)
            return
        }
        while (true) {
            val write: T7.y_2
            val data: Map<String, Any?>?
            val reference: G5.n_2
            val operation: Int
            try {
                if (!iterator.hasNext()) {
                    Tasks.await(batch.L())
                    result.success(null)
                    return
                }
                write = iterator.next() as T7.y_2
                val type = write.a
                if (type == 0) {
                    throw NullPointerException()
                }
                val path = write.b
                Objects.requireNonNull(path)
                data = write.c
                reference = firestore.d(path)
                operation = z.e_2.d(type)
            } catch (e: Exception) {
                error = e
                break
            }
            val key = reference.a_3
            try {
                if (operation != 1) {
                    if (operation != 2) {
                        if (operation != 3) {
                            continue
                        }
                        // delete without precondition
                        batchFirestore.k(reference)
                        batch.X()
                        val precondition = N5.m_2.c
                        mutations.add(N5.e_2(key, precondition))
                        continue
                    }
                    // set, optionally merging all or some fields
                    val options = write.d
                    Objects.requireNonNull(options)
                    val merge = options.a
                    val setOptions: G5.c0_2
                    if (merge != null && merge) {
                        Objects.requireNonNull(data)
                        setOptions = G5.c0_2.d
                    } else {
                        val mergeFields = options.b
                        if (mergeFields == null) {
                            Objects.requireNonNull(data)
                            batch.S(reference, data, G5.c0_2.c)
                            continue
                        }
                        val fieldPaths = U2.d_2.r(mergeFields)
                        Objects.requireNonNull(data)
                        setOptions = G5.c0_2.a(fieldPaths)
                    }
                    batch.S(reference, data, setOptions)
                    continue
                }
                // update of an existing document
                Objects.requireNonNull(data)
                val parsed = batchFirestore.h.a0(data)
                batchFirestore.k(reference)
                batch.X()
                val precondition = N5.m_2.a(true)
                val fieldTransforms = parsed.d
                val value = parsed.b
                val fieldMask = parsed.c
                mutations.add(N5.l_2(key, value, fieldMask, precondition, fieldTransforms))
            } catch (e: Exception) {
                error = e
                break
            }
        }
        S2.n_2.B(result, error)
    }

    private fun loadFontMetadata() {
        val loader = first as H0.h_2
        val callback = second as v0_2
        val executor = third as ThreadPoolExecutor
        try {
            val provider = o3.a_2.f(loader.a)
            if (provider == null) {
                throw RuntimeException("EmojiCompat font provider not available on this device.")
            }
            val metadataLoader = provider.a
            synchronized(metadataLoader.d) {
                metadataLoader.f = executor
            }
            provider.a.a(e0.l_2(callback, executor))
        } catch (e: Throwable) {
            callback.l(e)
            executor.shutdown()
        }
    }

    private fun logNonFatalException() {
        val controller = (first as l5.s_2).h
        val thread = Thread.currentThread()
        val currentTimeMillis = System.currentTimeMillis()
        val uncaughtHandler = controller.n
        if (uncaughtHandler == null || !uncaughtHandler.e.get()) {
            val timestampSeconds = currentTimeMillis / 1000L
            val sessionId = controller.e()
            if (sessionId == null) {
                Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
            } else {
                val eventMetadata = n5.c_2(sessionId, timestampSeconds, third as Map<String, String>?)
                val reportingCoordinator = controller.m
                val message = "Persisting non-fatal event for session " + sessionId
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", message, null)
                }
                reportingCoordinator.h(second as Throwable?, thread, "error", eventMetadata, false)
            }
        }
    }

    private fun processRequest() {
        val handler = first as p3.F_2
        val request = second as p3.r_2
        val extras = third as Bundle
        try {
            handler.i(request, extras)
            handler.s(request, extras)
        } catch (e: R2.z_2) {
            val requestError = e.a
            handler.r(request, requestError.d, requestError.a(), requestError.b.toString())
        } catch (e: R2.s_2) {
            handler.r(request, null, e.message, null)
        }
    }

    private fun handleIntent() {
        val intent = second as Intent?
        val completion = third as TaskCompletionSource<Any?>
        val service = first as q6.g_2
        try {
            service.b(intent)
        } finally {
            completion.setResult(null)
        }
    }

    private fun logPersonalization() {
        val listener = first as t6.i_2
        val key = second as String
        val configContainer = third as u6.e_2
        val logger = listener.a
        val analytics = logger.b.get() as Z4.d_2?
        if (analytics != null) {
            val personalizationMetadata = configContainer.e
            if (personalizationMetadata.length() >= 1) {
                val configs = configContainer.b
                if (configs.length() >= 1) {
                    val armMetadata = personalizationMetadata.optJSONObject(key)
                    if (armMetadata != null) {
                        val choiceId = armMetadata.optString("choiceId")
                        if (!choiceId.isEmpty()) {
                            val loggedChoices = logger.c
                            // each choice is logged only once per key
                            synchronized(loggedChoices) {
                                if (choiceId == loggedChoices[key]) {
                                    return
                                }
                                loggedChoices.put(key, choiceId)
                            }
                            val bundle = Bundle()
                            bundle.putString("arm_key", key)
                            bundle.putString("arm_value", configs.optString(key))
                            bundle.putString("personalization_id", armMetadata.optString("personalizationId"))
                            bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1))
                            bundle.putString("group", armMetadata.optString("group"))
                            analytics.g("fp", "personalization_assignment", bundle)
                            val choiceBundle = Bundle()
                            choiceBundle.putString("_fpid", choiceId)
                            analytics.g("fp", "_fpc", choiceBundle)
                        }
                    }
                }
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = first as x_2
                // static read that makes sure the class is initialised
                u0.t_2.a
                val player = dispatcher.c.a
                val analyticsCollector = player.G
                val eventTime = analyticsCollector.O()
                val format = second as r0.o_2?
                val evaluation = third as y0.f_2?
                analyticsCollector.P(eventTime, 1009, z0.b_2(eventTime, format, evaluation, 18))
            }
            1 -> {
                val holder = first as D0.m_2
                val windowIndex = holder.a
                val mediaPeriodId = holder.b
                (second as D0.n_2).G(windowIndex, mediaPeriodId, third as Exception?)
            }
            2 -> {
                val listener = first as J5.b_2<Any?>
                val value = second
                val error = third as G5.H_2?
                if (!listener.c) {
                    listener.b.a(value, error)
                }
            }
            3 -> {
                val syncEngine = (first as J5.r_2).i
                syncEngine.a("writeMutations")
                val localStore = syncEngine.a_3
                val localWriteTime = V4.q_2(Date())
                val keys = HashSet<M5.h_2>()
                val mutations = second as List<N5.h_2>
                for (mutation in mutations) {
                    keys.add(mutation.a_3)
                }
                val writeTask = J5.q_2(localStore, keys, mutations, localWriteTime)
                val writeResult = localStore.a_3.y("Locally write mutations", writeTask) as L5.g_2
                val batchId = writeResult.a
                val pendingCallbacks = syncEngine.y
                var userCallbacks = pendingCallbacks.get(syncEngine.B)
                if (userCallbacks == null) {
                    userCallbacks = HashMap()
                    pendingCallbacks.put(syncEngine.B, userCallbacks)
                }
                userCallbacks.put(batchId, third as TaskCompletionSource<Void>?)
                syncEngine.b(writeResult.b, null)
                syncEngine.b.f()
            }
            4 -> {
                val localStore = (first as J5.r_2).g
                val queryName = second as String?
                val lookup = B6.a_2(queryName, 7, localStore)
                val namedQuery = localStore.a_3.y("Get named query", lookup) as I5.i_2?
                val completion = third as TaskCompletionSource<Any?>
                if (namedQuery != null) {
                    val bundledQuery = namedQuery.b
                    val target = bundledQuery.a
                    // static read that makes sure the class is initialised
                    J5.A_2.l
                    val path = target.d
                    val startAt = target.g
                    val endAt = target.h
                    val collectionGroup = target.e
                    val orderBys = target.c
                    val filters = target.b
                    val limit = target.f
                    val limitType = bundledQuery.b
                    completion.setResult(J5.A_2(path, collectionGroup, orderBys, filters, limit, limitType, startAt, endAt))
                } else {
                    completion.setResult(null)
                }
            }
            5 -> {
                val bundleReader = second as I5.f_2
                val progressTask = third as G5.O_2
                val syncEngine = (first as J5.r_2).i
                val localStore = syncEngine.a_3
                try {
                    var metadata = bundleReader.c
                    if (metadata == null) {
                        val element = bundleReader.c()
                        if (element !is I5.e_2) {
                            bundleReader.a("Expected first element in bundle to be a metadata object")
                            throw NullPointerException()
                        }
                        metadata = element
                        bundleReader.c = metadata
                        bundleReader.e = 0L
                    }
                    val alreadyLoaded = localStore.c(metadata)
                    if (alreadyLoaded) {
                        val documents = metadata.d
                        val totalBytes = metadata.e
                        progressTask.d(G5.P_2(documents, documents, totalBytes, totalBytes, null, 3))
                    } else {
                        val documents = metadata.d
                        val totalBytes = metadata.e
                        progressTask.e(G5.P_2(0, documents, 0L, totalBytes, null, 2))
                        val loader = I5.d_2(localStore, metadata)
                        var lastBytesRead = 0L
                        while (true) {
                            if (bundleReader.c == null) {
                                val element = bundleReader.c()
                                if (element !is I5.e_2) {
                                    bundleReader.a("Expected first element in bundle to be a metadata object")
                                    throw NullPointerException()
                                }
                                bundleReader.c = element
                                bundleReader.e = 0L
                            }
                            val next = bundleReader.c() ?: break
                            val bytesRead = bundleReader.e
                            val progress = loader.a(next, bytesRead - lastBytesRead)
                            if (progress != null) {
                                progressTask.e(progress)
                            }
                            lastBytesRead = bytesRead
                        }
                        syncEngine.b(loader.b(), null)
                        val saveTask = w_2(14, localStore, metadata)
                        localStore.a_3.z(saveTask, "Save bundle")
                        val loadedDocuments = metadata.d
                        val loadedBytes = metadata.e
                        progressTask.d(G5.P_2(loadedDocuments, loadedDocuments, loadedBytes, loadedBytes, null, 3))
                    }
                } catch (e: Exception) {
                    b3.g_2.j(2, "Firestore", "Loading bundle failed : %s", e)
                    progressTask.c(G5.H_2("Bundle failed to load", G5.G_2.INVALID_ARGUMENT, e))
                } finally {
                    try {
                        bundleReader.b.close()
                    } catch (e: IOException) {
                        b3.g_2.j(2, "SyncEngine", "Exception while closing bundle", e)
                    }
                }
            }
            6 -> {
                val owner = (first as K0.e_2).c.b as K0.o_2
                owner.c = second as String?
                val item = third as K0.d_2
                val state = item.s()
                val controller = owner.d
                if (state != null) {
                    val registry = controller.d
                    val id = item.e()
                    val states = registry.y
                    states.c.put(id, state)
                    controller.K = true
                }
                controller.y()
            }
            7 -> {
                val writer = first as K0.w_2
                val bytes = second as ByteArray?
                try {
                    writer.a.write(bytes)
                } catch (e: Exception) {
                    if (!writer.d.f) {
                        Objects.requireNonNull(writer.d.a)
                    }
                }
            }
            8 -> {
                val localStore = first as L5.n_2
                val targetIdGenerator = localStore.m
                val targetId = targetIdGenerator.a_3
                targetIdGenerator.a_3 = 2 + targetId
                val holder = second as L5.r_2
                holder.a = targetId
                val sequenceNumber = localStore.a_3.q().s()
                val purpose = L5.D_2.LISTEN
                val target = third as J5.G_2?
                val targetData = L5.a0_2(target, targetId, sequenceNumber, purpose)
                holder.b = targetData
                localStore.i.a(targetData)
            }
            9 -> {
                val holder = first as B0.m_2
                val windowIndex = holder.b
                val mediaPeriodId = holder.c as O0.C_2?
                (second as O0.H_2).x(windowIndex, mediaPeriodId, third as L0.g_2?)
            }
            10 -> {
                val forceRefresh = third as Boolean
                val user = M.c_2.v(first as O7.i_2?)
                val result = second as O7.N_2
                val error: O7.o_2
                if (user == null) {
                    error = v0_2.k()
                } else {
                    try {
                        result.success(E6.D_2.s(Tasks.await(FirebaseAuth.getInstance(V4.g_2.f(user.c))
                                .i(user, forceRefresh))))
                        return
                    } catch (e: Exception) {
                        error = v0_2.n(e)
                    }
                }
                result.a(error)
            }
            11 -> {
                val app = second as V4.g_2
                val completion = third as TaskCompletionSource<Any?>
                // static read that makes sure the class is initialised
                P7.c_2.c
                try {
                    app.a()
                    val name = app.b
                    app.a()
                    val options = P7.c_2.a(app.c)
                    val dataCollectionEnabled = app.k()
                    val pluginConstants = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app))
                    val response = P7.j_2()
                    if (name == null) {
                        throw IllegalStateException("Nonnull field \"name\" is null.")
                    }
                    response.a = name
                    response.b = options
                    response.c = dataCollectionEnabled
                    if (pluginConstants == null) {
                        throw IllegalStateException("Nonnull field \"pluginConstants\" is null.")
                    }
                    response.d = pluginConstants
                    completion.setResult(response)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            12 -> {
                val callable = first as Callable<*>
                val executor = second as Executor?
                val completion = third as TaskCompletionSource<Any?>
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, J5.p_2(completion))
                } catch (e: Exception) {
                    completion.setException(e)
                } catch (e: Throwable) {
                    completion.setException(IllegalStateException("Unhandled throwable in callTask.", e))
                }
            }
            13 -> {
                val completion = second as TaskCompletionSource<Any?>
                val app = third as V4.g_2
                val plugin = first as Q7.d_2?
                try {
                    val constants: AbstractMap<Any?, Any?> = L7.a_2(0)
                    app.a()
                    if (app.b.equals("[DEFAULT]")) {
                        constants.put("isCrashlyticsCollectionEnabled", Q7.d_2.a(plugin, V4.g_2.e()))
                    }
                    completion.setResult(constants)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            14 -> {
                val arguments = second as Map<*, *>
                val completion = third as TaskCompletionSource<Any?>
                try {
                    val builder = R7.b_2.b(arguments)
                    val longDynamicLink = arguments["longDynamicLink"] as String?
                    if (longDynamicLink != null) {
                        val uri = Uri.parse(longDynamicLink)
                        builder.b.putParcelable("dynamicLink", uri)
                    }
                    var suffixOption = 1
                    val shortLinkType = arguments["shortLinkType"] as Int?
                    if (shortLinkType != null) {
                        if (shortLinkType != 0) {
                            if (shortLinkType == 1) {
                                suffixOption = 2
                            }
                        } else {
                            suffixOption = 1
                        }
                    }
                    val response = HashMap<String, Any?>()
                    val shortLink = Tasks.await(builder.s(suffixOption)) as z5.n_2
                    val warnings = ArrayList<Any?>()
                    for (warning in shortLink.c) {
                        warnings.add(warning.a)
                    }
                    response.put("url", shortLink.a.toString())
                    response.put("warnings", warnings)
                    response.put("previewLink", shortLink.b.toString())
                    completion.setResult(response)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            15 -> {
                val app = second as V4.g_2
                val completion = third as TaskCompletionSource<Any?>
                try {
                    val remoteConfig = (app.c(t6.k::class.java) as t6.k).a()
                    val properties = S7.b_2.c(remoteConfig)
                    val response = HashMap(properties)
                    response.put("parameters", S7.b_2.d(remoteConfig.b()))
                    completion.setResult(response)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            16 -> {
                val signals = first as Map<*, *>
                val remoteConfig = second as t6.d_2
                val completion = third as TaskCompletionSource<Any?>
                try {
                    val builder = F0_2(18, false)
                    builder.b = HashMap<String?, String?>()
                    // every signal value is stored as a string; other types are skipped
                    for (entry in signals.entries) {
                        val value = entry.value
                        if (value is String) {
                            val key = entry.key as String?
                            (builder.b as HashMap<String?, String?>).put(key, value)
                            continue
                        }
                        val key: String?
                        val values: HashMap<String?, String?>
                        val text: String
                        if (value is Long) {
                            key = entry.key as String?
                            values = builder.b as HashMap<String?, String?>
                            text = value.toString()
                        } else {
                            if (value !is Int) {
                                if (value is Double) {
                                    val doubleKey = entry.key as String?
                                    (builder.b as HashMap<String?, String?>).put(doubleKey, value.toString())
                                    continue
                                }
                                if (value == null) {
                                    val nullKey = entry.key as String?
                                    (builder.b as HashMap<String?, String?>).put(nullKey, null)
                                }
                                continue
                            }
                            key = entry.key as String?
                            values = builder.b as HashMap<String?, String?>
                            text = value.toLong().toString()
                        }
                        values.put(key, text)
                    }
                    val customSignals = A7.i_2(builder)
                    val setSignals = J5.m_2(7, remoteConfig, customSignals)
                    Tasks.await(Tasks.call(remoteConfig.b, setSignals))
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            17 -> {
                val app = first as T7.o_2
                val argument = second as String?
                val result = third as O7.u_2
                try {
                    Tasks.await(T7.g_2.c(app).i(argument))
                    result.success(null)
                } catch (e: Exception) {
                    S2.n_2.B(result, e)
                }
            }
            18 -> commitBatch()
            19 -> {
                val dispatcher = first as x_2
                // static read that makes sure the class is initialised
                u0.t_2.a
                val player = dispatcher.c.a
                val format = second as r0.o_2?
                player.a0 = format
                val analyticsCollector = player.G
                val eventTime = analyticsCollector.O()
                val evaluation = third as y0.f_2?
                analyticsCollector.P(eventTime, 1017, z0.b_2(eventTime, format, evaluation, 16))
            }
            20 -> {
                val arguments = second as Map<*, *>
                val completion = third as TaskCompletionSource<Any?>
                try {
                    val messaging = FirebaseMessaging.c()
                    val enabled = arguments["enabled"]
                    Objects.requireNonNull(enabled)
                    messaging.i(enabled as Boolean)
                    val constants: AbstractMap<Any?, Any?> = L7.a_2(0)
                    constants.put("isAutoInitEnabled", messaging.e.i())
                    completion.setResult(constants)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            21 -> {
                val container = first as ViewGroup
                val effect = third as androidx.fragment.app.f_2
                container.endViewTransition(second as View?)
                (effect.c.a as androidx.fragment.app.i0_2).c(effect)
            }
            22 -> loadFontMetadata()
            23 -> logNonFatalException()
            24 -> {
                val handler = first as p3.c_2
                val request = second as p3.r_2
                val values = third as Bundle
                try {
                    handler.i(request, values)
                    handler.t(request, values, null)
                } catch (e: R2.s_2) {
                    handler.t(request, null, e)
                }
            }
            25 -> processRequest()
            26 -> handleIntent()
            27 -> logPersonalization()
            else -> {
                val listener = first as y0.P_2
                val mediaPeriods = (second as z4.K_2).i()
                val collector = listener.c
                val player = collector.v
                val queueTracker = collector.d
                queueTracker.b = z4.P_2.r(mediaPeriods)
                if (!mediaPeriods.isEmpty()) {
                    queueTracker.e = mediaPeriods.get(0) as O0.C_2?
                    val readingPeriod = third as O0.C_2
                    queueTracker.f = readingPeriod
                }
                if (queueTracker.d == null) {
                    queueTracker.d = A7.d_2.o(player, queueTracker.b, queueTracker.e, queueTracker.a_3)
                }
                queueTracker.E(player.E())
            }
        }
    }
}
