/*
 * Runs DispatchRunnable jobs, each chosen by a kind number plus up to three arguments, and checks
 * what they leave behind. The checks cover listener calls, task completions, store contents and
 * recorded events. The private run helper blocks until the job has finished, so every assertion
 * after it sees the final state. A job's own exception reaches the test as an ExecutionException
 * from Future.get. Result records plugin replies, Stream records closing, and bundle builds the
 * length-prefixed input that the bundle reader parses.
 */
package app.taskrunner

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    /**
     * Runs each task on the calling thread, so continuations handed to it complete before the job
     * returns.
     */
    private val direct = Executor { it.run() }
    /**
     * Shared by every app the tests create; coreAppResponse expects its key "key" back as apiKey.
     */
    private val options = V4.FirebaseOptions("key", "app-id", "project")

    /** Runs a job on an executor, as the app does. */
    private fun run(first: Any?, second: Any?, third: Any?, kind: Int) {
        // A new executor per call gives each job a fresh thread, so no state is carried over
        // between jobs.
        val executor = Executors.newSingleThreadExecutor()
        try {
            // get() waits for the job and rethrows anything it threw, wrapped in
            // ExecutionException.
            executor.submit(DispatchRunnable(first, second, third, kind)).get()
        } finally {
            // In finally so the thread is released even when get throws.
            executor.shutdown()
        }
    }

    private class Result : O7.u_2, O7.N_2 {
        /**
         * Starts as "none" rather than null, so assertNull passes only if success(null) was
         * actually called.
         */
        var value: Any? = "none"
        var error: Throwable? = null
        override fun success(value: Any?) { this.value = value }
        override fun a(error: Throwable?) { this.error = error }
    }

    private class Stream(text: String) : ByteArrayInputStream(text.toByteArray()) {
        var closed = false
        /**
         * Only records the call and keeps the bytes, letting tests prove that the job closes its
         * input even when loading fails.
         */
        override fun close() { closed = true }
    }

    /**
     * Prefixes each element with its character count, e.g. "{}" becomes "2{}". I5.f_2.c reads
     * digits up to '{' and then size - 1 more bytes, which matches for ASCII text.
     */
    private fun bundle(vararg elements: String) = Stream(elements.joinToString("") { "${it.length}$it" })

    private fun <T> completion() = TaskCompletionSource<T>()

    // Firestore

    @Test
    fun eventReachesListenerUnlessMuted() {
        val values = ArrayList<Any?>()
        val listener = J5.b_2<Any?>(J5.EventListener { value, _ -> values.add(value) })
        run(listener, "snapshot", null, 2)
        // Muting after the first event means the "muted" value must never reach the listener.
        listener.c = true
        run(listener, "muted", null, 2)
        assertEquals(listOf("snapshot"), values)
    }

    @Test
    fun localWritesGetBatchIdsAndCompletions() {
        // Kind 3 writes a batch locally; ids come from nextBatchId, which starts at 1.
        val client = J5.r_2(L5.n_2())
        val first = completion<Void>()
        val second = completion<Void>()
        run(client, listOf(N5.e_2(M5.h_2("rooms/a"), N5.m_2.c)), first, 3)
        run(client, listOf(N5.e_2(M5.h_2("rooms/b"), N5.m_2.c)), second, 3)
        // Completions are keyed by the current user, SyncEngine.B, which is null here, and then by
        // batch id.
        assertEquals(mapOf(1 to first, 2 to second), client.i.y[null])
        // Index 1 is the second write's raised changes, keyed by the document it touched.
        assertEquals(setOf(M5.h_2("rooms/b")), client.i.raised[1].keys)
        // Both batches must reach the remote store's pipeline in id order, with no duplicates.
        assertEquals(listOf(1, 2), client.i.b.writePipeline.map { it.batchId })
    }

    @Test
    fun namedQueryIsBuiltFromItsTargetOrNull() {
        val store = L5.n_2()
        // G_2 arguments are path, group, orderBys, filters, limit, start and end.
        val target = J5.G_2("rooms", null, listOf("name"), listOf("open"), 5, "a", "z")
        store.namedQueries["open"] = I5.i_2("open", I5.BundledQuery(target, 1))
        val known = completion<Any?>()
        val unknown = completion<Any?>()
        run(J5.r_2(store), "open", known, 4)
        run(J5.r_2(store), "closed", unknown, 4)
        // Kind 4 is expected to rebuild the query from the stored target, inserting the
        // BundledQuery limit type 1 between limit and startAt.
        assertEquals(J5.A_2("rooms", null, listOf("name"), listOf("open"), 5, 1, "a", "z"), known.task.result)
        // An unknown name completes with null rather than failing.
        assertNull(unknown.task.result)
    }

    @Test
    fun bundleLoadsWithProgressOnce() {
        val client = J5.r_2(L5.n_2())
        val metadata = """{"metadata":{"id":"b1","totalDocuments":2,"totalBytes":90}}"""
        val document = """{"document":{"name":"rooms/a","fields":{"n":1}}}"""
        // Three elements: metadata, then two documents with different keys.
        val stream = bundle(metadata, document, document.replace("rooms/a", "rooms/b"))
        val task = G5.O_2()
        run(client, I5.f_2(stream), task, 5)
        // Four reports are expected: three running (state 2) and one success (state 3), while the
        // loader itself reports only document elements.
        assertEquals(listOf(2, 2, 2, 3), task.progress.map { it.state })
        // After the first document: 1 of 2 loaded. The document text is 48 characters plus the
        // two-digit prefix "48", giving 50 bytes; the metadata's bytes are not counted.
        assertEquals(G5.P_2(1, 2, 2L + document.length, 90, null, 2), task.progress[1])
        // The final report carries the declared totalBytes of 90 as bytesLoaded, not the 161 bytes
        // actually read.
        assertEquals(G5.P_2(2, 2, 90, 90, null, 3), task.result)
        assertEquals(2, client.g.documents.size)
        // The job must close the stream itself.
        assertTrue(stream.closed)
        val again = G5.O_2()
        // Loading metadata with the same id "b1" again is expected to report only a single
        // success.
        run(client, I5.f_2(bundle(metadata)), again, 5)
        assertEquals(listOf(3), again.progress.map { it.state })
    }

    @Test
    fun bundleWithoutMetadataFails() {
        val stream = bundle("""{"document":{"name":"rooms/a","fields":{}}}""")
        val task = G5.O_2()
        // The first element is a document, so no metadata is known.
        run(J5.r_2(L5.n_2()), I5.f_2(stream), task, 5)
        val error = task.exception as G5.H_2
        assertEquals("Bundle failed to load", error.message)
        // Expected to fail with INVALID_ARGUMENT and the fixed message, yet still close the
        // stream.
        assertEquals(G5.G_2.INVALID_ARGUMENT, error.code)
        assertTrue(stream.closed)
    }

    @Test
    fun targetIdsStepByTwo() {
        val store = L5.n_2()
        // The sequence number that kind 8 is expected to copy into the new target data.
        store.a_3.q().sequenceNumber = 7
        val target = J5.G_2("rooms", null, listOf<Any>(), listOf<Any>(), -1, null, null)
        val first = L5.r_2()
        val second = L5.r_2()
        run(store, first, target, 8)
        run(store, second, target, 8)
        // Ids start from the generator's 2 and advance by two: 2, then 4.
        assertEquals(listOf(2, 4), listOf(first.a, second.a))
        assertEquals(L5.a0_2(target, 4, 7, L5.D_2.LISTEN), second.b)
        // Each allocation is added to the target cache in order.
        assertEquals(listOf(first.b, second.b), store.i.targets)
    }

    @Test
    fun chainedTaskPassesItsOutcome() {
        val done = completion<Any?>()
        // Kind 12 calls the callable on the given executor and passes the returned task's outcome
        // on to the completion.
        run(Callable { Tasks.forResult("done") }, direct, done, 12)
        assertEquals("done", done.task.result)
        val failure = IOException("offline")
        val thrown = completion<Any?>()
        run(Callable<Any> { throw failure }, direct, thrown, 12)
        // An Exception is passed on as the same object, not wrapped.
        assertSame(failure, thrown.task.exception)
        val error = completion<Any?>()
        run(Callable<Any> { throw AssertionError() }, direct, error, 12)
        // A non-Exception throwable such as AssertionError becomes a new exception with this
        // message.
        assertEquals("Unhandled throwable in callTask.", error.task.exception!!.message)
    }

    // plugins

    @Test
    fun indexConfigurationIsKeptOrFails() {
        val app = T7.o_2("index")
        val result = Result()
        // Kind 17 parses the text and stores it on the app's Firestore, replying success(null).
        run(app, """{"indexes":[]}""", result, 17)
        assertNull(result.value)
        assertTrue(T7.g_2.c(app).indexConfiguration!!.has("indexes"))
        val invalid = Result()
        run(app, "no json", invalid, 17)
        // Invalid JSON is reported through the error callback, with the JSONException as its
        // cause.
        assertTrue(invalid.error!!.cause is org.json.JSONException)
    }

    @Test
    fun batchCommitsEachWrite() {
        val app = T7.o_2("batch")
        val data = mapOf("a" to 1, "b" to 2)
        // Each entry has a type, path, data and options; types 3, 2, 4 and 1 are expected to
        // become a set, update, delete and no write, respectively.
        val writes = listOf(
            T7.y_2(3, "r/set", data),
            T7.y_2(3, "r/merge", data, T7.WriteOptions(true, null)),
            T7.y_2(3, "r/fields", data, T7.WriteOptions(false, listOf(listOf("a")))),
            T7.y_2(2, "r/update", data),
            T7.y_2(4, "r/delete", null),
            T7.y_2(1, "r/get", null),
        )
        val result = Result()
        run(app, writes, result, 18)
        assertNull(result.value)
        val mutations = T7.g_2.c(app).commits.single()
        // Only one commit is made, and the type-1 entry adds no mutation, so "r/get" is absent.
        assertEquals(listOf("r/set", "r/merge", "r/fields", "r/update", "r/delete"), mutations.map { it.a_3.path })
        // Masks: a plain set has none, merge uses every data key {a,b}, merge fields keep only
        // {a}, and update uses its keys.
        assertEquals(listOf(null, setOf("a", "b"), setOf("a"), setOf("a", "b")), mutations.take(4).map { (it as N5.l_2).mask?.fields })
        // Only the update requires the document to exist.
        assertEquals(listOf(null, null, null, true, null), mutations.map { it.precondition.exists })
        assertTrue(mutations[4] is N5.e_2)
    }

    @Test
    fun batchWithMissingTypeCommitsNothing() {
        val app = T7.o_2("missing")
        val result = Result()
        // Type 0 comes after a valid set.
        run(app, listOf(T7.y_2(3, "r/set", mapOf("a" to 1)), T7.y_2(0, "r/x", null)), result, 18)
        assertTrue(result.error is NullPointerException)
        // The failure must come before the commit, so even the earlier set is not written.
        assertTrue(T7.g_2.c(app).commits.isEmpty())
    }

    @Test
    fun idTokenOfCurrentUser() {
        val app = V4.g_2("auth", options)
        FirebaseAuth.getInstance(app).currentUser = e5.f_2("auth", "u1")
        val cached = Result()
        val refreshed = Result()
        // Kind 10: the third argument chooses a forced refresh; the reply is the map built by
        // E6.D_2.s.
        run(O7.i_2("auth"), cached, false, 10)
        run(O7.i_2("auth"), refreshed, true, 10)
        assertEquals(mapOf("token" to "u1.1", "claims" to mapOf("sub" to "u1")), cached.value)
        assertEquals("u1.2", (refreshed.value as Map<*, *>)["token"])
        V4.g_2("nobody", options)
        val none = Result()
        run(O7.i_2("nobody"), none, true, 10)
        // An app with no signed-in user is expected to fail with this code.
        assertEquals("no-current-user", (none.error as O7.o_2).code)
    }

    @Test
    fun coreAppResponse() {
        val app = V4.g_2("core", options)
        // The plugin's constants are built from the app and expected back under the key "auth".
        FlutterFirebasePluginRegistry.plugins["auth"] = { mapOf("app" to it.b) }
        val done = completion<Any?>()
        run(null, app, done, 11)
        val response = done.task.result as P7.j_2
        // The response is expected to hold the app name, the options map, a true flag and the
        // plugin constants.
        assertEquals(listOf("core", "key", true, mapOf("app" to "core")), listOf(response.a, response.b!!["apiKey"], response.c, response.d!!["auth"]))
    }

    @Test
    fun crashlyticsConstantsOnlyForDefaultApp() {
        val plugin = Q7.d_2()
        plugin.collectionEnabled = false
        val default = completion<Any?>()
        val other = completion<Any?>()
        run(plugin, default, V4.g_2("[DEFAULT]", options), 13)
        run(plugin, other, V4.g_2("other", options), 13)
        // Only "[DEFAULT]" is expected to report the collection flag; any other app gets an empty
        // map.
        assertEquals(mapOf("isCrashlyticsCollectionEnabled" to false), default.task.result)
        assertEquals(emptyMap<Any, Any>(), other.task.result)
    }

    @Test
    fun shortLinkTakesSuffixFromType() {
        val arguments = mapOf("uriPrefix" to "https://ex.page.link", "longDynamicLink" to "https://ex.page.link/?link=x")
        val short = completion<Any?>()
        val unguessable = completion<Any?>()
        run(null, arguments + ("shortLinkType" to 1), short, 14)
        run(null, arguments, unguessable, 14)
        val response = short.task.result as Map<*, *>
        val url = response["url"] as String
        // shortLinkType 1 is expected to give a four-character suffix, and the preview link is the
        // URL plus "?d=1".
        assertTrue(url.matches(Regex("https://ex.page.link/\\w{4}")))
        assertEquals("$url?d=1", response["previewLink"])
        assertEquals(emptyList<Any>(), response["warnings"])
        // Without shortLinkType, the suffix is expected to be 17 characters long.
        assertEquals(17, ((unguessable.task.result as Map<*, *>)["url"] as String).substringAfterLast('/').length)
    }

    @Test
    fun remoteConfigPropertiesAndParameters() {
        val config = t6.d_2(direct)
        config.values["greeting"] = "hi"
        val app = V4.g_2("config", options)
        // Components are looked up by class, so the config is registered under t6.k.
        app.components[t6.k::class.java] = t6.k(config)
        val done = completion<Any?>()
        run(null, app, done, 15)
        val response = done.task.result as Map<*, *>
        // A 60-second fetch timeout is expected as a Long.
        assertEquals(60L, response["fetchTimeout"])
        // Each parameter is expected as a map holding its value.
        assertEquals(mapOf("greeting" to mapOf("value" to "hi")), response["parameters"])
    }

    @Test
    fun customSignalsStoredAsText() {
        val config = t6.d_2(direct)
        // One value of each type, including null and a Boolean.
        val signals = mapOf("s" to "x", "l" to 5L, "i" to 3, "d" to 1.5, "n" to null, "b" to true)
        val done = completion<Any?>()
        run(signals, config, done, 16)
        assertTrue(done.task.isSuccessful)
        // Strings stay as they are, numbers become text ("5", "3", "1.5"), null is kept, and the
        // Boolean "b" is not stored; the task still succeeds.
        assertEquals(mapOf("s" to "x", "l" to "5", "i" to "3", "d" to "1.5", "n" to null), config.customSignals)
    }

    @Test
    fun messagingAutoInitIsSetOrFails() {
        val done = completion<Any?>()
        run(null, mapOf("enabled" to false), done, 20)
        assertEquals(mapOf("isAutoInitEnabled" to false), done.task.result)
        // The setting is expected to reach the messaging instance, not only the reply.
        assertEquals(false, FirebaseMessaging.c().e.i())
        val missing = completion<Any?>()
        run(null, emptyMap<String, Any>(), missing, 20)
        // Without "enabled", the task fails with a NullPointerException.
        assertTrue(missing.task.exception is NullPointerException)
    }

    @Test
    fun personalizationLoggedOncePerChoice() {
        val analytics = Z4.d_2()
        val logger = t6.PersonalizationLogger(i6.b_2(analytics))
        val metadata = JSONObject("""{"k":{"choiceId":"c1","personalizationId":"p1","armIndex":2,"group":"g"}}""")
        val container = u6.e_2(JSONObject("""{"k":"v"}"""), metadata)
        run(t6.i_2(logger), "k", container, 27)
        // The same key and choice are logged twice, but only one pair of events is expected.
        run(t6.i_2(logger), "k", container, 27)
        assertEquals(listOf("personalization_assignment", "_fpc"), analytics.events.map { it.second })
        val assignment = analytics.events[0].third
        // The assignment event's parameters come from the key, its value and the metadata entry
        // for that key.
        assertEquals(listOf("k", "v", "p1", 2, "g"), listOf("arm_key", "arm_value", "personalization_id", "arm_index", "group").map { assignment.get(it) })
        assertEquals("c1", analytics.events[1].third.getString("_fpid"))
        // No analytics connector is given.
        val silent = t6.PersonalizationLogger(i6.b_2(null))
        run(t6.i_2(silent), "k", container, 27)
        assertTrue(silent.c.isEmpty())
    }

    // media player

    @Test
    fun audioFormatChangeReachesAnalytics() {
        val player = y0.C_2()
        val format = r0.o_2()
        val evaluation = y0.f_2()
        run(A0.x_2(A0.ComponentListener(player)), format, evaluation, 0)
        val (id, event) = player.G.events.single()
        // Kind 0 is expected to record event 1009 with the format, the evaluation and kind 18.
        assertEquals(listOf(1009, format, evaluation, 18), listOf(id, event.format, event.evaluation, event.kind))
    }

    @Test
    fun videoFormatChangeSetsFormatAndReachesAnalytics() {
        val player = y0.C_2()
        val format = r0.o_2()
        run(A0.x_2(A0.ComponentListener(player)), format, null, 19)
        // Kind 19 also stores the format on the player before recording event 1017.
        assertSame(format, player.a0)
        val (id, event) = player.G.events.single()
        assertEquals(listOf(1017, format, null, 16), listOf(id, event.format, event.evaluation, event.kind))
    }

    @Test
    fun drmErrorReachesListener() {
        val period = O0.C_2()
        val error = Exception("drm")
        val calls = ArrayList<List<Any?>>()
        run(D0.m_2(3, period), D0.n_2 { index, id, e -> calls.add(listOf(index, id, e)) }, error, 1)
        // Kind 1 passes the holder's window index and period, plus the error, to the listener
        // exactly once.
        assertEquals(listOf(listOf(3, period, error)), calls)
    }

    @Test
    fun mediaSourceEventReachesListener() {
        val period = O0.C_2()
        val data = L0.g_2()
        val calls = ArrayList<List<Any?>>()
        // Kind 9 passes the holder's index and period, plus the load data.
        run(B0.m_2(4, period), O0.H_2 { index, id, load -> calls.add(listOf(index, id, load)) }, data, 9)
        assertEquals(listOf(listOf(4, period, data)), calls)
    }

    @Test
    fun queueUpdateTracksPeriods() {
        val player = y0.C_2()
        val playing = O0.C_2()
        val reading = O0.C_2()
        // The player's current period is the queue's last item.
        player.currentPeriod = reading
        val queue = z4.K_2()
        queue.items.addAll(listOf(playing, reading))
        run(y0.P_2(player.G), queue, reading, 99)
        val tracker = player.G.d
        // Kind 99 copies the queue into the tracker; e is the first item and f the last.
        assertEquals(listOf(playing, reading), tracker.b)
        assertSame(playing, tracker.e)
        assertSame(reading, tracker.f)
        // A7.d_2.o picks the queue item that is the player's current period.
        assertSame(reading, tracker.d)
        assertSame(player.timeline, tracker.a_3)
    }

    @Test
    fun emptyQueueKeepsPeriods() {
        val player = y0.C_2()
        val tracker = player.G.d
        val playing = O0.C_2()
        // Set before the update to show that it survives an empty queue.
        tracker.e = playing
        run(y0.P_2(player.G), z4.K_2(), O0.C_2(), 99)
        assertEquals(emptyList<Any>(), tracker.b)
        assertSame(playing, tracker.e)
        // With no items, there is no last period.
        assertNull(tracker.f)
        // No queue item matches, so A7.d_2.o falls back to the playing period.
        assertSame(playing, tracker.d)
    }

    // app side

    @Test
    fun savedStateIsStoredForItemWithState() {
        val owner = K0.o_2(K0.Controller())
        val state = Bundle()
        // Kind 6 sets the owner's name, files the item's state under its id, marks states changed
        // and runs pending work once.
        run(K0.e_2(K0.OwnerHolder(owner)), "tag", K0.d_2("f1", state), 6)
        assertEquals("tag", owner.c)
        assertSame(state, owner.d.d.y.c["f1"])
        assertTrue(owner.d.K)
        assertEquals(1, owner.d.runs)
        val empty = K0.o_2(K0.Controller())
        run(K0.e_2(K0.OwnerHolder(empty)), "tag", K0.d_2("f2", null), 6)
        // A null state marks nothing changed, yet pending work still runs once.
        assertEquals(false, empty.d.K)
        assertEquals(1, empty.d.runs)
    }

    @Test
    fun bytesReachStreamAndFailureIsCaught() {
        val out = ByteArrayOutputStream()
        run(K0.w_2(out, K0.WriterState(null, true)), byteArrayOf(1, 2), null, 7)
        // Kind 7 writes the bytes unchanged.
        assertEquals(listOf<Byte>(1, 2), out.toByteArray().toList())
        val failing = object : OutputStream() {
            override fun write(b: Int) = throw IOException("closed")
        }
        // The test only needs run to return: if the IOException escaped the job, get would throw
        // and the test would fail.
        run(K0.w_2(failing, K0.WriterState("state", false)), byteArrayOf(1), null, 7)
    }

    @Test
    fun effectEndsTransitionAndCompletes() {
        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        val view = View(context)
        container.addView(view)
        // startViewTransition keeps the view's parent set after removeView, until the transition
        // ends.
        container.startViewTransition(view)
        container.removeView(view)
        val controller = androidx.fragment.app.i0_2()
        val effect = androidx.fragment.app.f_2(androidx.fragment.app.EffectInfo(controller))
        run(container, view, effect, 21)
        // The parent is cleared, so kind 21 is expected to have ended the view transition, and
        // then to report the effect complete.
        assertNull(view.parent)
        assertEquals(listOf(effect), controller.completed)
    }

    /**
     * Single thread with an unbounded queue; tests check afterwards that the job shut it down.
     */
    private fun fontExecutor() = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())

    @Test
    fun emojiMetadataLoadsFromProvider() {
        val context = RuntimeEnvironment.getApplication()
        val provider = ProviderInfo().apply { packageName = "com.example.fonts"; name = "Fonts"; authority = "fonts.emoji" }
        val packages = shadowOf(context.packageManager)
        packages.addOrUpdateProvider(provider)
        // The provider is found through this intent action.
        packages.addIntentFilterForProvider(ComponentName(provider.packageName, provider.name), IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"))
        val callback = o5.v0_2()
        val executor = fontExecutor()
        run(H0.h_2(context), callback, executor, 22)
        // Termination within five seconds shows that the job shut the executor down after loading.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS))
        // The metadata is expected to be the provider's authority.
        assertEquals("fonts.emoji", callback.metadata)
    }

    @Test
    fun emojiMetadataWithoutProviderFails() {
        val callback = o5.v0_2()
        val executor = fontExecutor()
        run(H0.h_2(RuntimeEnvironment.getApplication()), callback, executor, 22)
        // With no matching provider, the callback fails with this message, and the executor is
        // still shut down.
        assertEquals("EmojiCompat font provider not available on this device.", callback.failure!!.message)
        assertTrue(executor.isShutdown)
    }

    @Test
    fun nonFatalKeptOnlyInOpenSession() {
        val controller = l5.CrashlyticsController("s1")
        val error = IllegalStateException("boom")
        // Kind 23 records a non-fatal error with the open session's id and custom keys.
        run(l5.s_2(controller), error, mapOf("user" to "u1"), 23)
        val event = controller.m.events.single()
        assertSame(error, event[0])
        assertEquals("error", event[2])
        val metadata = event[3] as n5.c_2
        assertEquals(listOf("s1", mapOf("user" to "u1")), listOf(metadata.sessionId, metadata.customKeys))
        // The timestamp is in seconds and allowed a two-second drift.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - metadata.timestampSeconds) <= 2)
        val closed = l5.CrashlyticsController(null)
        run(l5.s_2(closed), error, null, 23)
        // With no open session (null id), nothing is recorded.
        assertTrue(closed.m.events.isEmpty())
        val crashing = l5.CrashlyticsController("s2")
        // While the uncaught handler's flag is set, non-fatal errors are dropped.
        crashing.n = l5.UncaughtHandler().apply { e.set(true) }
        run(l5.s_2(crashing), error, null, 23)
        assertTrue(crashing.m.events.isEmpty())
    }

    private fun values(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    @Test
    fun webLoginCompletesOrFails() {
        val handler = p3.c_2()
        val request = p3.r_2()
        val values = values("access_token" to "t1")
        run(handler, request, values, 24)
        // Kind 24 success: request and values, with no error.
        assertEquals(listOf(request, values, null), handler.outcome)
        run(handler, request, values("error" to "denied"), 24)
        // An "error" entry becomes an error with that message, and the values slot is null.
        assertEquals("denied", (handler.outcome!![2] as R2.s_2).message)
        assertNull(handler.outcome!![1])
    }

    @Test
    fun nativeLoginSucceedsOrReportsError() {
        val handler = p3.F_2()
        val request = p3.r_2()
        val extras = values("access_token" to "t1")
        run(handler, request, extras, 25)
        // Kind 25 success: only the request and extras.
        assertEquals(listOf(request, extras), handler.outcome)
        run(handler, request, values("error_code" to "190", "error_type" to "OAuthException", "error_message" to "expired"), 25)
        // The error type, message and code are taken from their own keys.
        assertEquals(listOf(request, "OAuthException", "expired", "190"), handler.outcome)
        run(handler, request, values("error" to "denied"), 25)
        // With only "error", its text becomes the message, and the type and code are null.
        assertEquals(listOf(request, null, "denied", null), handler.outcome)
    }

    @Test
    fun messagingIntentHandledThenCompleted() {
        val handled = ArrayList<Intent?>()
        val intent = Intent("com.example.MESSAGE")
        val done = completion<Any?>()
        run(object : q6.g_2() { override fun b(intent: Intent?) { handled.add(intent) } }, intent, done, 26)
        // Kind 26 hands the intent to the handler once.
        assertEquals(listOf(intent), handled)
        assertTrue(done.task.isSuccessful)
        val failing = completion<Any?>()
        assertThrows(ExecutionException::class.java) {
            // The handler's exception escapes the job and reaches the test through get.
            run(object : q6.g_2() { override fun b(intent: Intent?) = throw IllegalStateException() }, intent, failing, 26)
        }
        // The completion is still set successfully, even though the handler failed.
        assertTrue(failing.task.isSuccessful)
    }
}
