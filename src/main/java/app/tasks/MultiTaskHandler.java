/*
 * Bundles several roles into one class, chosen by kind and by which constructor ran; holder, state
 * and isPaused are reused with a different type and meaning per role, and each method casts them
 * to the types its own role stores, so a method works only on an instance built for that role.
 * Task roles keep a weak set of tasks with a pending list for pausing, or a list of StreamState
 * entries started together through an executor and the main-thread handler with a shared
 * CountDownLatch. Other roles guard a lazily created tracker under a lock on holder, join numbers
 * into a StringBuilder, forward results and failures, hand out streams, and choose how to
 * construct instances of a type from a map of creators.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import streams.InputStreamProvider;
import streams.StreamBuffer;

import common.Analytics;
import common.ConstructorFactory;

import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.kf_2;
import com.google.android.gms.internal.ads.kv0;
import com.google.android.gms.internal.ads.mb_2;
import com.google.android.gms.internal.ads.nb_2;
import com.google.android.gms.internal.ads.ov0;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.xs;
import com.google.android.gms.internal.ads.y41;
import com.google.android.gms.internal.ads.ya1;

import errors.ErrorNode;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import adapters.AdapterUtils;
import adapters.EnumSetConstructor;

import compat.CompatHelper;

import creators.UnsafeInstanceCreator;

import base.Preconditions;

import elements.CollectionConstructorFactory;
import elements.Element;
import elements.ElementSink;
import elements.ResponseHandler;

import work.Task;
import work.TaskEntry;

import layout.WindowParamsBuilder;

import http2.StreamState;

import handlers.DelayedTaskRunnable;
import handlers.TaskCallback;
import handlers.TaskRunnable;

import util.CollectionUtils;

import loaders.Loader;

import settings.AdSettings;

import logging.Logger;

import reflection.ReflectionUtils;

import enums.EnumMapConstructor;

import com.google.gson.reflect.TypeToken;

import constructors.ErrorConstructor;
import constructors.ObjectConstructor;

import executors.TaskExecutor;
import http2.TaskResults;

/**
 * The overriding methods belong to different roles: appendElement, next, and the c and w pair each
 * cast holder and state to what their own constructor stored.
 */
public class MultiTaskHandler implements y41, ResponseHandler, InputStreamProvider {

    // Selects the role of this instance; the other fields are read according to it.
    public int kind;
    /**
     * Role-dependent: a lock object, a weak task set, a StringBuilder, a creator map, a Runnable
     * or an executor; the methods that synchronize on it need it non-null.
     */
    public Object holder;
    /**
     * Role-dependent partner of holder, such as the pending-task list, the StreamState list, or a
     * lazily created tracker.
     */
    public Object state;
    /**
     * Meaning depends on role: a pause flag for tasks, a first-element flag for appendElement, a
     * done-once flag for registerLifecycle and next, and the unsafe-allowed switch in
     * createAdapter.
     */
    public boolean isPaused;

    /**
     * Kinds 1, 2 and 4 get their own field setup; any other kind, including 0, gets the weak task
     * set and empty pending list that clearTasks, resumeTasks and removeTask expect.
     */
    public MultiTaskHandler(int kind) {
        this.kind = kind;

        switch (this.kind) {
            case 1:
                // A private object to lock on; state starts null, which the methods locking on
                // holder treat as nothing set yet.
                this.holder = new Object();
                this.state = null;
                this.isPaused = false;
                break;

            case 2:
                this.state = xs.b;
                break;

            case 4:
                this.state = new ArrayList();
                this.holder = ya1.b;
                this.isPaused = false;
                break;

            default:
                // Weak-keyed, so a task no longer referenced elsewhere can drop out of the set
                // without removeTask.
                this.holder = Collections.newSetFromMap(new WeakHashMap());
                this.state = new ArrayList();
                break;
        }
    }

    /**
     * Returns a message for interfaces and abstract classes and null otherwise; the interface test
     * comes first because an interface's modifiers also include abstract.
     */
    public static String describeUninstantiable(final Class cls) {
        final int modifiers = cls.getModifiers();
        final String s = Modifier.isInterface(modifiers) ? "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " : Modifier.isAbstract(modifiers) ? "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " : null;
        if (s == null) {
            return null;
        }
        return s.concat(cls.getName());
    }

    /**
     * Restarts each task that is neither complete nor already cleared: it is cleared, then begun
     * at once unless paused, in which case it is queued in state for resumeTasks.
     */
    public final void clearTasks() {
        for (final Task next : (ArrayList<Task>) CollectionUtils.snapshot((Set) this.holder)) {
            final TaskEntry taskEntry = (TaskEntry) next;
            if (!taskEntry.isComplete() && !taskEntry.isCleared()) {
                taskEntry.clear();
                if (!this.isPaused) {
                    taskEntry.begin();
                } else {
                    ((List) this.state).add(taskEntry);
                }
            }
        }
    }

    /**
     * Unpauses first, begins every task that is neither complete nor running, then empties the
     * pending list, since anything clearTasks queued came from the set and the loop has already
     * covered it if still present.
     */
    public final void resumeTasks() {
        this.isPaused = false;
        for (final Task next : (ArrayList<Task>) CollectionUtils.snapshot((Set) this.holder)) {
            final TaskEntry taskEntry = (TaskEntry) next;
            if (!taskEntry.isComplete() && !taskEntry.isRunning()) {
                taskEntry.begin();
            }
        }
        ((List) this.state).clear();
    }

    /**
     * Passes retries minus one, so a call with retries 3 hands 2 to startTasks and on to
     * TaskRunnable.
     */
    public final synchronized void runCommand(final TaskCallback taskCallback, final int timeoutMs, final int minRequiredTasks, final int retries) {
        String.format("==> Handler with Identity of \"%d\" Run Command received. hasListener: %b, timeout: %dms, minRequiredTasks: %d, retries: %d", System.identityHashCode(this), true, timeoutMs, minRequiredTasks, retries);
        this.startTasks(taskCallback, timeoutMs, minRequiredTasks, retries - 1);
    }

    /**
     * Under the holder lock, replaces state with the future only while isPaused is false.
     */
    public final void setFuture(final Future future) {
        synchronized (this.holder) {
            if (!this.isPaused) {
                this.state = future;
            }
        }
    }

    /**
     * At least one addTask call must come first, or this throws AssertionError. The latch waits
     * for minRequiredTasks tasks when that is positive, and otherwise for every task. With 5 tasks, a
     * minimum of 0 gives a count of 5 and 2 gives 2.
     */
    public final synchronized void startTasks(final TaskCallback taskCallback, final int timeoutMs, final int minRequiredTasks, final int retries) {
        String.format("==> Handler with Identity of \"%d\" Started", System.identityHashCode(this));
        if (((ArrayList) this.state).size() == 0) {
            throw new AssertionError((Object) "No task added to MultiTaskHandler.");
        }
        CountDownLatch countDownLatch;
        if (minRequiredTasks > 0) {
            countDownLatch = new CountDownLatch(minRequiredTasks);
        } else {
            countDownLatch = new CountDownLatch(((ArrayList) this.state).size());
        }
        ((ThreadPoolExecutor) this.holder).execute(new TaskRunnable(this, countDownLatch, minRequiredTasks, timeoutMs, taskCallback, retries));
        for (final StreamState streamState : (ArrayList<StreamState>) this.state) {
            // getClass() throws NullPointerException for a null listener, so these calls act as
            // null checks.
            streamState.listener.getClass();
            // Each run starts from no outcome, so an earlier run's results are not reported again.
            streamState.state = new http2.TaggedValue(1, null);
            // A negative delay posts nothing for that task; a delay of zero or more posts a
            // DelayedTaskRunnable to the main thread after that many milliseconds.
            if (streamState.delay < 0L) {
                streamState.listener.getClass();
            } else {
                streamState.listener.getClass();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTaskRunnable(minRequiredTasks, this, streamState, taskCallback, countDownLatch), streamState.delay);
            }
        }
    }

    /**
     * Returns null until addListener or registerLifecycle has created the tracker in state.
     */
    public final Activity getActivity() {
        synchronized (this.holder) {
            final mb_2 tracker = (mb_2) this.state;
            if (tracker == null) {
                return null;
            }
            return tracker.t;
        }
    }

    /**
     * Same lock and null rule as getActivity; the u field is set only by registerLifecycle, to the
     * Application.
     */
    public final Context getContext() {
        synchronized (this.holder) {
            final mb_2 tracker = (mb_2) this.state;
            if (tracker != null) {
                return ((mb_2) this.state).u;
            }
            return null;
        }
    }

    /**
     * Creates the tracker on first use, so listeners can be added before registerLifecycle runs.
     */
    public final void addListener(final nb_2 listener) {
        synchronized (this.holder) {
            if (((mb_2) this.state) == null) {
                this.state = new mb_2();
            }
            ((mb_2) this.state).a(listener);
        }
    }

    /**
     * Takes effect once per instance: isPaused is set at the end so later calls do nothing, while
     * it stays false when no Application is found so a later call can try again.
     */
    public final void registerLifecycle(final Context context) {
        synchronized (this.holder) {
            if (!this.isPaused) {
                Context appContext;
                // getApplicationContext can return null, and then the given context itself is
                // tested.
                if ((appContext = context.getApplicationContext()) == null) {
                    appContext = context;
                }
                final Application application;
                if (appContext instanceof Application) {
                    application = (Application) appContext;
                } else {
                    application = null;
                }
                if (application == null) {
                    Logger.warn("Can not cast Context to Application");
                    return;
                }
                if (((mb_2) this.state) == null) {
                    this.state = new mb_2();
                }
                final mb_2 tracker = (mb_2) this.state;
                // The tracker's own B flag keeps it from being registered with the Application
                // more than once.
                if (!tracker.B) {
                    application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) tracker);
                    // An Activity passed in goes to tracker.c, since a callback registered now
                    // hears nothing about an Activity already running.
                    if (context instanceof Activity) {
                        tracker.c((Activity) context);
                    }
                    tracker.u = application;
                    tracker.C = (Long) AdSettings.instance.flags.a(kf_2.H0);
                    tracker.B = true;
                }
                this.isPaused = true;
            }
        }
    }

    /**
     * Events are dropped while no tracker exists yet.
     */
    public final void dispatchEvent(final sz event) {
        synchronized (this.holder) {
            final mb_2 tracker = (mb_2) this.state;
            if (tracker == null) {
                return;
            }
            tracker.b(event);
        }
    }

    /**
     * isPaused starts true for this role, so the first number is written bare and each later one
     * gets a leading separator: 3, 5 and 8 append as "3, 5, 8".
     */
    @Override
    public final void appendElement(final Element element, final int n) {
        if (this.isPaused) {
            this.isPaused = false;
        } else {
            ((StringBuilder) this.holder).append(", ");
        }
        ((StringBuilder) this.holder).append(n);
    }

    /**
     * Marks the result with d0(true) and hands it to the ov0 in holder, calling g() afterwards
     * only when the constructor's flag was true.
     */
    @Override
    public final void c(final Object value) {
        final kv0 result = (kv0) this.state;
        result.d0(true);
        ((ov0) this.holder).a(result);
        if (this.isPaused) {
            ((ov0) this.holder).g();
        }
    }

    /**
     * The outcome of every task that has finished, keyed by the task's class, in the order added.
     * Tasks of one class share a key, and a result there is not replaced by another's failure.
     */
    public final synchronized TaskResults results() {
        TaskResults results = new TaskResults();
        for (final StreamState streamState : (ArrayList<StreamState>) this.state) {
            final http2.TaggedValue kept = results.get(streamState.listener.getClass());
            // Tag 1 is the no-outcome value startTasks sets, so those entries are skipped; an
            // entry already tagged 2 for the class is kept. Two tasks of one class ending with
            // tags 3 then 2 leave 2, and 2 then 3 also leave 2.
            if (streamState.state.tag != 1 && (kept == null || kept.tag != 2)) {
                results.put(streamState.listener.getClass(), streamState.state);
            }
        }
        return results;
    }

    /**
     * Only appends; nothing runs until startTasks, and each call adds its own entry, so a listener
     * added twice is counted twice toward the latch size.
     */
    public final void addTask(final Loader streamListener, final long delay) {
        ((ArrayList) this.state).add(new StreamState(streamListener, delay));
    }

    /**
     * The Runnable in holder runs only on the first call; every call then polls one entry from the
     * queue of the StreamBuffer behind the Analytics source.
     */
    @Override
    public final InputStream next() {
        if (!this.isPaused) {
            ((Runnable) this.holder).run();
            this.isPaused = true;
        }
        return (InputStream) ((StreamBuffer) ((Analytics) this.state).source).queue.poll();
    }

    /**
     * A null task counts as removed. Both removals always run, so a task held in the set and the
     * pending list leaves both, and clear() is called only if either held it.
     */
    public final boolean removeTask(final Task task) {
        if (task == null) {
            return true;
        }
        final boolean remove = ((Set) this.holder).remove((Object) task);
        final boolean removed = ((List) this.state).remove((Object) task) || remove;
        if (removed) {
            task.clear();
        }
        return removed;
    }

    /**
     * Kind 6 prints the creator map and kind 0 the task count and pause flag; every other kind
     * uses Object's form.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 6: {
                return ((Map) this.holder).toString();
            }
            case 0: {
                final StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{numRequests=");
                sb.append(((Set) this.holder).size());
                sb.append(", isPaused=");
                sb.append(this.isPaused);
                sb.append("}");
                return sb.toString();
            }
        }
    }

    @Override
    public final void w(final Throwable t) {
        final kv0 result = (kv0) this.state;
        if (!result.j()) {
            return;
        }
        final ov0 dispatcher = (ov0) this.holder;
        result.f0(t);
        ((kv0) this.state).d0(false);
        dispatcher.a((kv0) this.state);
        if (this.isPaused) {
            ((ov0) this.holder).g();
        }
    }

    /**
     * Submits new jl(this, 7, context) to the executor at once; holder stays null for this role.
     */
    public MultiTaskHandler(Context context)
    {
        this.kind = 2;
        final Executor executor = xs.b;
        this.state = executor;
        executor.execute(new jl(this, 7, context));
    }

    /**
     * isPaused false means next has not yet run the Runnable in holder.
     */
    public MultiTaskHandler(Analytics state, Runnable holder)
    {
        this.kind = 8;
        this.state = state;
        this.isPaused = false;
        this.holder = holder;
    }

    public MultiTaskHandler(Analytics state, Runnable holder, int flags)
    {
        this(state, holder);
    }

    /**
     * isPaused decides whether c and w call g() after handing on the result.
     */
    public MultiTaskHandler(ov0 holder, kv0 state, boolean isPaused)
    {
        this.kind = 3;
        this.holder = holder;
        this.state = state;
        this.isPaused = isPaused;
    }

    /**
     * isPaused starts true so appendElement writes no separator before the first number.
     */
    public MultiTaskHandler(ElementSink state, StringBuilder holder)
    {
        this.kind = 5;
        this.state = state;
        this.holder = holder;
        this.isPaused = true;
    }

    public MultiTaskHandler(Object holder)
    {
        this.kind = 9;
        this.holder = holder;
    }

    /**
     * The map holds creators keyed by Type or raw Class, the list goes to AdapterUtils.validate,
     * and isPaused permits the unsafe fallback in createAdapter.
     */
    public MultiTaskHandler(Map map, boolean isPaused, List list)
    {
        this.kind = 6;
        this.holder = map;
        this.isPaused = isPaused;
        this.state = list;
    }

    public MultiTaskHandler(TaskExecutor listenerRegistry)
    {
        this(listenerRegistry, false);
    }

    public MultiTaskHandler(TaskExecutor holder, boolean isPaused)
    {
        this.kind = 7;
        this.holder = holder;
        this.isPaused = isPaused;
        this.state = new ArrayList();
    }

    // Picks a way to construct instances of the given type, falling back to an unsafe allocator when allowed.
    public final ObjectConstructor createAdapter(TypeToken typeToken)
    {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        // The exact generic type is looked up before the raw class, so a creator for List<String>
        // wins over one for List.
        final Object creator = ((Map) holder).get(type) != null ? ((Map) holder).get(type) : ((Map) holder).get(rawType);
        if (creator != null) return () -> ((com.google.gson.InstanceCreator) creator).createInstance(type);
        ObjectConstructor objectconstructor;
        // EnumSet and EnumMap need their element type, so they get dedicated constructors before
        // any no-arg constructor is tried.
        if (EnumSet.class.isAssignableFrom(rawType))
        {
            objectconstructor = new EnumSetConstructor(23, type);
        } else
        if (rawType == EnumMap.class)
        {
            objectconstructor = new EnumMapConstructor(28, type);
        } else
        {
            objectconstructor = null;
        }

        if (objectconstructor != null)
        {
            return objectconstructor;
        }
        AdapterUtils.validate((List)state);
        Object obj = null;
        // Abstract classes and interfaces have no usable constructor, so the lookup is skipped and
        // they fall through to the collection and map defaults or an error.
        if (!Modifier.isAbstract(rawType.getModifiers()))
        {
            Constructor constructor2;
            try
            {
                constructor2 = rawType.getDeclaredConstructor();
            }
            catch (NoSuchMethodException nosuchmethodexception)
            {
                constructor2 = null;
            }
            if (constructor2 != null)
            {
                CompatHelper accessor = ReflectionUtils.accessor;
                String s;
                try
                {
                    // A failure to make the constructor accessible is returned as an error
                    // constructor carrying the message, instead of trying the later strategies.
                    constructor2.setAccessible(true);
                    s = null;
                }
                catch (Exception exception)
                {
                    s = (new StringBuilder("Failed making constructor '")).append(ReflectionUtils.describe(constructor2)).append("' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ").append(exception.getMessage()).toString();
                }
                if (s != null)
                {
                    obj = new ErrorNode(s, 2);
                } else
                {
                    obj = new WindowParamsBuilder(28, constructor2);
                }
            }
        }
        if (obj != null)
        {
            return ((ObjectConstructor) (obj));
        }
        // Reached only without a usable no-arg constructor, as for the List or Map interfaces;
        // narrower subtypes are tested first so a SortedSet is not taken by the Set branch.
        if (Collection.class.isAssignableFrom(rawType))
        {
            if (SortedSet.class.isAssignableFrom(rawType))
            {
                obj = new ConstructorFactory(16);
            } else
            if (Set.class.isAssignableFrom(rawType))
            {
                obj = new CollectionConstructorFactory(16);
            } else
            if (Queue.class.isAssignableFrom(rawType))
            {
                obj = new ConstructorFactory(17);
            } else
            {
                obj = new CollectionConstructorFactory(17);
            }
        } else
        if (Map.class.isAssignableFrom(rawType))
        {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType))
            {
                obj = new ConstructorFactory(18);
            } else
            if (ConcurrentMap.class.isAssignableFrom(rawType))
            {
                obj = new CollectionConstructorFactory(18);
            } else
            if (SortedMap.class.isAssignableFrom(rawType))
            {
                obj = new ConstructorFactory(19);
            } else
            if ((type instanceof ParameterizedType) && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType)type).getActualTypeArguments()[0]).getRawType()))
            {
                obj = new CollectionConstructorFactory(19);
            } else
            {
                obj = new ConstructorFactory(20);
            }
        }
        if (obj != null)
        {
            return ((ObjectConstructor) (obj));
        }
        // Interfaces and abstract types that matched none of the above get a fixed error message.
        String message = describeUninstantiable(rawType);
        if (message != null)
        {
            return new ErrorConstructor(message, 1);
        }
        // Only concrete classes without a no-arg constructor reach here; isPaused chooses between
        // allocating them without a constructor and reporting an error.
        if (isPaused)
        {
            return new UnsafeInstanceCreator(this, 26, rawType);
        } else
        {
            String unsafeMessage = (new StringBuilder("Unable to create instance of ")).append(rawType).append("; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.").toString();
            return new ErrorConstructor(unsafeMessage, 0);
        }
    }
}
