/*
 * Holds two untyped values, first and second, whose types and meaning are set by kind. Each typed
 * constructor fixes kind; the int constructor takes any kind and pre-builds buffers for some of
 * them. The class fills many roles: pair equality for kind 2, record serialization for kind 4, a
 * cached map for kind 10, a Base64 accumulator for kind 11, EditText helpers for kind 1, binder
 * selection for kind 6, and callbacks for the ad and task interfaces it implements. Each of those
 * methods switches on kind or assumes one. Methods cast first and second without checks, so
 * calling a method meant for another kind throws ClassCastException.
 */
package app.rx;

import android.content.res.TypedArray;
import android.net.Uri;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.util.Pair;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.android.gms.internal.ads.t0_2;

import e.p_2;

import app.ads.az;
import app.ads.bd_2;
import app.ads.bh1;
import app.ads.bs0;
import app.ads.bv0;
import app.ads.c4_2;
import app.ads.ca0;
import app.ads.cd_2;
import app.ads.ci0;
import app.ads.d30;
import app.ads.dg1;
import app.ads.dr0;
import app.ads.e00;
import app.ads.e70;
import app.ads.em0;
import app.ads.f61;
import app.ads.ff0;
import app.ads.g62;
import app.ads.gh0;
import app.ads.gx;
import app.ads.hh1;
import app.ads.hx;
import app.ads.ig0;
import app.ads.iq;
import app.ads.ja0;
import app.ads.ja_2;
import app.ads.jp;
import app.ads.k71;
import app.ads.k90;
import app.ads.kz;
import app.ads.ln0;
import app.ads.mh0;
import app.ads.n71;
import app.ads.ne1;
import app.ads.nh0;
import app.ads.ni1;
import app.ads.ny;
import app.ads.o3_2;
import app.ads.p80;
import app.ads.p90;
import app.ads.q3_2;
import app.ads.q80;
import app.ads.r31;
import app.ads.r3_2;
import app.ads.r91;
import app.ads.s60;
import app.ads.s6_2;
import app.ads.si1;
import app.ads.t4_2;
import app.ads.tg0;
import app.ads.ti1;
import app.ads.tz;
import app.ads.ug0;
import app.ads.v91;
import app.ads.wl0;
import app.ads.xl0;
import app.ads.xw;
import app.ads.xy;
import app.ads.y22;
import app.ads.z10;
import app.ads.z60;
import app.ads.z90;
import app.ads.za0;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import q6.k_2;

import retrofit2.Response;

import v6.h_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class PayloadHolder<T>
        implements ni1, OnCompleteListener, s6_2, e70, MediationAdLoadCallback, bd_2, c4_2, za0 {
    /**
     * Its type depends on kind: for example an EditText for kind 1, a ByteArrayOutputStream for
     * kinds 4 and 11, or a source Map for kind 10.
     */
    public Object first;
    /**
     * For kind 4 this is the DataOutputStream over first. For kind 10 it is null until
     * getCachedMap stores the frozen copy.
     */
    public Object second;

    // Selects the role of this holder; first and second are read according to it.
    public final int kind;

    /**
     * Success path paired with v(Throwable): kind 5 passes the list to first and then reports
     * tagged URIs, 20 builds a chain over the result's items, 23 hands first and second to the
     * input, and every other kind reports first through second.
     */
    @Override
    public void b(Object input) {
        switch (kind) {
            case 5: {
                ArrayList urls = (ArrayList) input;
                try {
                    ((z10) first).q2(urls);


                    final List<Uri> uris = (List<Uri>) urls;

                    if (((zzv) second).I) {
                        for (Uri uri : uris) {
                            if (zzv.a3(uri)) {
                                Uri tagged = zzv.Z2(uri, ((zzv) second).R, "1");

                                ((zzv) second).H.b(tagged.toString());
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed. If it is thrown inside the loop,
                    // the remaining URIs are not processed and b still returns normally.
                    s60.zzg("", e);
                }
                break;
            }
            case 20: {
                tg0 result = (tg0) input;
                ug0 owner = (ug0) second;
                List items = result.a;
                ni1 completion = (ni1) first;
                // With a null or empty item list, no chain is built and ja0 runs with the
                // completion directly on owner.a.
                if (items != null && !items.isEmpty()) {
                    // Starts from t0_2.c(null). For each item in list order, the previous chain
                    // gets a Throwable handler (bv0) and then a k_2 continuation for that item,
                    // all on owner.a, so three items give three nested layers.
                    si1 chain = t0_2.c(null);

                    for (si1 item : (List<si1>) items) {
                        chain = t0_2.G(t0_2.C(chain, Throwable.class, new bv0(completion), owner.a),
                                new k_2(owner, completion, item), owner.a);
                    }
                    jp listener = new jp(owner, completion);
                    Executor executor = owner.a;
                    // The jp listener is attached to the final chain only, so it is notified once
                    // for the whole sequence, on the same executor.
                    chain.a(new p6.c_2(chain, listener), executor);
                } else {
                    owner.a.execute(new ja0(completion));
                }
                break;
            }
            case 23: {
                z90 z90 = (z90) input;
                // Kind 23: the k71 in first and the n71 in second are passed to the input's s0 in
                // that order.
                z90.s0((k71) first,
                        (n71) second);
                break;
            }

            default: {
                ((v91) ((ig0) second).z).c.M((r91) first);
                break;
            }
        }
    }

    /**
     * After clearing, any method that calls into first or second throws NullPointerException until
     * they are set again.
     */
    public void clear() {
        this.first = null;
        this.second = null;
    }


    /**
     * Kind 4 only. Resetting the shared buffer in first makes each call return just this record,
     * so calls must not overlap. The layout is u written one byte per char, a zero byte, v written
     * the same way, a zero byte, w and x as 8-byte big-endian longs, and then y through write.
     * Example: u "ab" and v null give 2+1+0+1+8+8 = 20 bytes before y.
     */
    public byte[] serialize(f5.a_2 block) {
        ((ByteArrayOutputStream) this.first).reset();
        try {
            ((DataOutputStream) second).writeBytes(block.u);
            ((DataOutputStream) second).writeByte(0);
            String description = block.v;
            // A null v is written as empty, so the record still keeps its zero terminator and the
            // field positions stay the same.
            if (description == null) {
                description = "";
            }
            ((DataOutputStream) second).writeBytes(description);
            ((DataOutputStream) second).writeByte(0);
            ((DataOutputStream) second).writeLong(block.w);
            ((DataOutputStream) second).writeLong(block.x);
            ((DataOutputStream) second).write(block.y);
            ((DataOutputStream) second).flush();
            return ((ByteArrayOutputStream) first).toByteArray();
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so the method signature needs no
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Kind 1. Setting a key listener on a TextView also resets its input type and focusability, so
     * both are read first and restored afterwards; setting the same listener again has only that
     * side effect.
     */
    public void reapplyInputType() {
        boolean isFocusable = ((EditText) this.first).isFocusable();
        int savedInputType = ((EditText) this.first).getInputType();
        ((EditText) this.first).setKeyListener(((EditText) this.first).getKeyListener());
        ((EditText) this.first).setRawInputType(savedInputType);
        ((EditText) this.first).setFocusable(isFocusable);
    }

    /**
     * Kind 1. Reads index 14 of the styleable array p_2.i as a boolean, defaulting to true when
     * the attribute is absent. The TypedArray is recycled in finally even if reading throws, and
     * the value is applied only after that.
     */
    public void applyStyleAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray ta = ((EditText) this.first).getContext().obtainStyledAttributes(attributeSet, p_2.i, defStyleAttr, 0);

        boolean enable = true;

        try {
            if (ta.hasValue(14)) {
                enable = ta.getBoolean(14, true);
            }
        } finally {
            ta.recycle();
        }

        setEnabledState(enable);
    }



    /**
     * For kind 2, this compares null-safely against the first and second of a Pair. Every other
     * kind uses identity.
     */
    @Override
    public boolean equals(Object o) {
        switch (kind) {
            case 2:
                if (o instanceof Pair) {
                    Pair p = (Pair) o;
                    return (p.first == this.first
                            || (p.first != null && p.first.equals(this.first)))
                            &&
                            (p.second == this.second
                                    || (p.second != null && p.second.equals(this.second)));
                }
                return false;
            default:
                return super.equals(o);
        }
    }

    /**
     * Kind 1. A null connection yields null without touching the helper; otherwise helper.a.b
     * wraps it together with outAttrs.
     */
    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo outAttrs) {
        w0.a_2 helper = (w0.a_2) this.second;
        return connection == null ? null : helper.a.b(connection, outAttrs);
    }

    public void setEnabledState(boolean enabled) {
        ((w0.a_2) this.second).a.c(enabled);
    }


    /**
     * Kind 25. Calls zza on each source in set iteration order and keeps every result. When
     * iq.a.o() is true, each future also gets an xl0 listener on z60.f, built with the clock time
     * read just before. The list then goes to t0_2.N, and a d30 carrying the list and the token is
     * attached on the executor in second.
     */
    public si1<T> combineResults(final T opaqueToken) {
        final ArrayList pending = new ArrayList<>(((Set) first).size());
        for (r31 next : (Set<r31>) first) {
            si1 future = next.zza();
            if ((Boolean) iq.a.o()) {
                final long startTime = zzt.zzj().a();
                future.a(new xl0(next, startTime), z60.f);
            }
            pending.add(future);
        }
        return t0_2.N(pending).d(new d30(pending, opaqueToken), (Executor) second);
    }

    @Override
    public int hashCode() {
        // For kind 2, the hash is the XOR of both hash codes with null counted as 0, consistent
        // with the kind 2 equals, so two null fields hash to 0.
        switch (kind) {
            case 2:
                return (this.first == null ? 0 : this.first.hashCode())
                        ^ (this.second == null ? 0 : this.second.hashCode());
            default:
                return super.hashCode();
        }
    }

    /**
     * Kind 10. On the first call this builds an unmodifiable copy of the map in first, and returns
     * the same copy from then on. Later changes to first are not reflected. synchronized stops two
     * concurrent first calls from each building a copy.
     */
    public synchronized Map<String, String> getCachedMap() {
        if (((Map) second == null)) {
            second =
                    Collections.unmodifiableMap(new HashMap<>((Map) first));
        }
        return ((Map) second);
    }

    /**
     * Does not use this holder's fields: wraps the listener with executor z60.f in a one-element
     * set.
     */
    public Set<em0<ci0>> singletonCiSet(nh0 adSetEventListener) {
        ti1 executor = z60.f;
        return Collections.singleton(
                new em0<>(adSetEventListener, executor));
    }

    public Set<em0<wl0>> singletonWlSet(nh0 adSetEventListener) {
        ti1 executor = z60.f;
        return Collections.singleton(
                new em0<>(adSetEventListener, executor));
    }


    /**
     * Both branches do the same thing. They build an AdError with code 0, the message and domain
     * "undefined", then call onFailure(AdError), which does the branching on kind.
     */
    public void onFailure(String error) {
        switch (kind) {
            case 14:
                onFailure(new AdError(0, error, "undefined"));
                break;
            default:
                onFailure(new AdError(0, error, "undefined"));
                break;
        }
    }

    @Override
    public Object onSuccess(Object result) {
        switch (kind) {
            case 14: {
                // Kind 14. Stores the banner's view in y of second and notifies first through zzj.
                // An xy around first is returned even if a RemoteException was logged.
                MediationBannerAd mediaAd = (MediationBannerAd) result;
                try {
                    ((az) this.second).y = mediaAd.getView();
                    ((ny) this.first).zzj();
                } catch (final RemoteException e) {
                    s60.zzg("", e);
                }
                return new xy((ny) this.first);
            }

            default: {
                UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) result;
                e00 e00 = null;
                // Kind 15 and other kinds. A null mapper is reported to first as a failure with a
                // fixed message, and null is returned. Otherwise first receives a kz wrapping the
                // mapper, and an e00 around second is returned.
                if (mapper == null) {
                    s60.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((tz) this.first).a("Adapter returned null.");
                    } catch (RemoteException e) {
                        s60.zzg("", e);
                    }
                } else {
                    try {
                        ((tz) this.first).L2(new kz(mapper));
                    } catch (RemoteException e) {
                        s60.zzg("", e);
                    }
                    e00 = new e00((ny) this.second);
                }
                return e00;
            }
        }
    }

    /**
     * Kind 7. Once the task completes, whatever the outcome, this holder's TaskCompletionSource is
     * removed from collection b of second.
     */
    @Override
    public void onComplete(Task task) {
        ((y6.k_2) this.second).b.remove((TaskCompletionSource) this.first);
    }



    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return new StringBuilder("Pair{").append(this.first).append(" ").append(this.second).append("}").toString();
            // Kind 11. Closing the Base64 stream first writes its final encoded bytes into the
            // buffer, and only then is the buffer read as text. Both fields are cleared in
            // finally, so a second call throws NullPointerException. If closing the buffer fails,
            // "" is returned.
            case 11:
                try {
                    ((Base64OutputStream) this.second).close();
                } catch (IOException e) {
                    s60.zzg("HashManager: Unable to convert to Base64.", e);
                }
                try {
                    ((ByteArrayOutputStream) this.first).close();
                    return ((ByteArrayOutputStream) this.first).toString();
                } catch (IOException e) {
                    s60.zzg("HashManager: Unable to convert to Base64.", e);
                } finally {
                    this.first = null;
                    this.second = null;
                }
                return "";
            default:
                return super.toString();
        }
    }

    @Override
    public void v(Throwable exception) {
        switch (kind) {
            // Kind 5 reports "Internal error: " plus the message to first; a throwable with no
            // message yields "Internal error: null".
            case 5: {
                Throwable t = exception;

                try {
                    ((z10) this.first).a(new StringBuilder("Internal error: ").append(t.getMessage()).toString());
                } catch (RemoteException e) {
                    s60.zzg("", e);
                }

                break;
            }
            // Kind 20 forwards the failure to the completion in first before calling ug0.a on
            // second.
            case 20: {
                ((ni1) this.first).v(exception);

                ug0.a((ug0) this.second);

                break;
            }
            // Kind 23 ignores failures.
            case 23:
                break;
            default:
                Throwable th2 = exception;
                ((v91) ((ig0) this.second).z).c.m0((r91) this.first, th2);
                break;
        }
    }

    @Override
    public t4_2 zza_4() {
        p90 owner = (p90) this.first;
        return new k90(owner.w, ((c4_2) this.second).zza_4(), owner.J, owner.K, owner, new ff0(owner));
    }


    /**
     * Kind 17. Wraps the byte array in second as a ja_2 and passes it with its length, which is 0
     * for an empty array, together with the cd_2 from the factory in first, into a q80.
     */
    @Override
    public cd_2 zza_3() {
        bd_2 factory = (bd_2) this.first;
        final byte[] bytes = (byte[]) this.second;
        int ignored = p80.Q;
        cd_2 upstream = factory.zza_3();
        ja_2 source = new ja_2(bytes);
        return new q80(source, bytes.length, upstream);
    }


    @Override
    public void onFailure(AdError error) {

        switch (kind) {
            // Kind 14. Logs the adapter's class name with the error's code, message and domain,
            // then reports the error to first three ways: Q0 gets error.zza(), N2 gets the code
            // and message, and C gets the code. A RemoteException stops the remaining calls.
            case 14:
                try {
                    final String canonicalName = ((az) this.second).u.getClass().getCanonicalName();
                    final int code = error.getCode();
                    final String message = error.getMessage();
                    final String domain = error.getDomain();
                    // This is only a StringBuilder size hint. The three fixed text pieces total 76
                    // characters, and 11 more cover an int code as long as -2147483648.
                    // String.valueOf turns a null into "null", so the length calls never throw.
                    int capacity = String.valueOf(canonicalName).length() + 87 + String.valueOf(message).length()
                            + String.valueOf(domain).length();
                    s60.zzd(new StringBuilder(capacity).append(canonicalName).append("failed to loaded mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
                    ((ny) this.first).Q0(error.zza());
                    ((ny) this.first).N2(error.getCode(), error.getMessage());
                    ((ny) this.first).C(error.getCode());
                } catch (RemoteException e) {
                    s60.zzg("", e);
                }
                break;
            default:
                // Other kinds pass error.zza() to b of the tz in first.
                try {
                    ((tz) this.first).b(error.zza());
                } catch (RemoteException e) {
                    s60.zzg("", e);
                }
                break;
        }
    }

    @Override
    public void zza(Object input) {
        switch (kind) {
            // Kind 8: field h of the o3_2 in first and the y22 in second are passed to the input's
            // s.
            case 8: {
                o3_2 source = (o3_2) first;
                ((r3_2) input).s(source.h,
                        (y22) second);
                break;
            }
            // Kind 12: the listener's l receives the gh0 in first and the g62 in second.
            case 12: {
                mh0 adEventListener = (mh0) input;
                adEventListener.l((gh0) first,
                        (g62) second);
                int value = ((g62) second).a;
                break;
            }
            // Kind 13. Installs the engine in first into the container in second while holding its
            // lock a. The container's h is reset to 0. A different engine already installed has
            // x() called before it is replaced, but installing the same instance again skips x().
            case 13: {
                xw engine = (xw) input;
                hx thisContainer = (hx) second;

                synchronized (thisContainer.a) {
                    thisContainer.h = 0;
                    if (thisContainer.g != null && ((gx) first) != thisContainer.g) {
                        zze.zza("New JS engine is loaded, marking previous one as destroyable.");
                        thisContainer.g.x();
                    }
                    thisContainer.g = (gx) first;
                }
                break;
            }
            case 16: {
                mh0 adEventListener = (mh0) input;
                break;
            }
            default: {
                mh0 adEventListener = (mh0) input;
                break;
            }
        }
    }

    /**
     * Kind 24. The flag is not read. a() is called on the bs0 in first, then zzL() on the z90 in
     * second, then N() on the ca0 from its l(), in that order.
     */
    @Override
    public void zza(boolean v) {
        bs0 bs0 = (bs0) this.first;
        z90 z90 = (z90) this.second;
        bs0.a();
        z90.zzL();
        ((ca0) z90.l()).N();
    }



    /**
     * Kind 1. second holds a w0.a_2 helper built on the same EditText with false;
     * wrapInputConnection and setEnabledState go through this helper.
     */
    public PayloadHolder(EditText editText) {
        kind = 1;

        this.first = (Object) editText;
        this.second = new w0.a_2(editText, false);
    }

    /**
     * Kind 0: no method here switches on 0, so code using this kind reads first and second
     * directly.
     */
    public PayloadHolder(Response response, Throwable error) {
        kind = 0;
        this.first = response;
        this.second = error;
    }

    /**
     * The argument order is swapped: z10 goes into first and zzv into second, matching how b and v
     * cast them.
     */
    public PayloadHolder(zzv zzv, z10 z10) {
        kind = 5;
        this.second = zzv;
        this.first = z10;
    }

    public PayloadHolder(o3_2 o3_2, y22 y22) {
        kind = 8;
        this.first = o3_2;
        this.second = y22;
    }

    public PayloadHolder(bd_2 bd_2, byte[] bytes) {
        kind = 17;

        this.first = bd_2;
        this.second = bytes;
    }


    /**
     * Swapped like kind 5: the engine gx goes into first and its container hx into second, as zza
     * expects.
     */
    public PayloadHolder(hx hx, gx gx) {
        kind = 13;

        this.second = hx;
        this.first = gx;
    }


    public PayloadHolder(az az, ny ny) {
        kind = 14;

        this.second = az;
        this.first = ny;
    }

    public PayloadHolder(tz tz, ny ny) {
        kind = 15;

        this.first = tz;
        this.second = ny;
    }



    public PayloadHolder(p90 p90, c4_2 c4_2) {
        kind = 18;

        this.first = p90;
        this.second = c4_2;
    }

    public PayloadHolder(ig0 ig0, r91 r91) {
        kind = 26;

        this.second = ig0;
        this.first = r91;
    }

    /**
     * The executor goes into second and the source set into first, which combineResults iterates.
     */
    public PayloadHolder(Executor executor, Set sources) {
        kind = 25;

        this.second = executor;
        this.first = sources;
    }



    /**
     * The completion ni1 goes into first and the owner ug0 into second, matching b and v for kind
     * 20.
     */
    public PayloadHolder(ug0 ug0, ni1 ni1) {
        kind = 20;
        second = ug0;
        first = ni1;
    }



    public PayloadHolder(ln0 ln0, z90 z90) {
        kind = 21;

        this.first = ln0;
        this.second = z90;
    }



    public PayloadHolder(bs0 bs0, z90 z90) {
        kind = 24;

        this.first = bs0;
        this.second = z90;
    }


    public PayloadHolder(k71 k71, n71 n71) {
        kind = 23;

        this.first = k71;
        this.second = n71;
    }


    public PayloadHolder(JSONObject object, dr0 dr0) {
        kind = 22;

        this.first = object;
        this.second = dr0;
    }


    public PayloadHolder(gh0 gh0, g62 g62) {
        kind = 12;

        this.first = gh0;
        this.second = g62;
    }

    public PayloadHolder(gh0 gh0, String string) {
        kind = 19;

        this.first = gh0;
        this.second = string;
    }


    public PayloadHolder(gh0 gh0, q3_2 q3_2) {
        kind = 16;

        this.first = gh0;
        this.second = q3_2;
    }


    /**
     * The TaskCompletionSource stored in first is the exact instance onComplete later removes from
     * the listeners in second.
     */
    public PayloadHolder(y6.k_2 listeners, TaskCompletionSource source) {
        kind = 7;

        this.second = listeners;
        this.first = source;
    }


    /**
     * Only second is set; first stays null.
     */
    public PayloadHolder(f61 f61) {
        kind = 27;
        this.second = f61;
    }


    public PayloadHolder(long[] array, long[] array2) {
        kind = 29;

        this.first = (Object) array;
        this.second = (Object) array2;
    }

    /**
     * Kind 6 chooses by the binder's interface descriptor. A platform IMessenger goes into first
     * as a Messenger, and the compat descriptor goes into second as an h_2; the other slot is null
     * in each case. Any other descriptor is logged and raises RemoteException.
     */
    public PayloadHolder(IBinder iBinder) throws RemoteException {
        kind = 6;

        String tmpmsg;
        String interfaceDescriptor;
        interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.first = (Object) new Messenger(iBinder);
            this.second = (Object) null;
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                this.second = (Object) new h_2(iBinder);
                this.first = (Object) null;
            } else {

                tmpmsg = String.valueOf(interfaceDescriptor);
                // A null descriptor becomes "null" through String.valueOf, and an empty one leaves
                // only the prefix in the message.
                if (tmpmsg.length() != 0) {
                    tmpmsg = "Invalid interface descriptor: ".concat(tmpmsg);
                } else {
                    tmpmsg = new String("Invalid interface descriptor: ");
                }

                Log.w("MessengerIpcClient", (String) tmpmsg);
                throw new RemoteException();
            }
        }
    }


    /**
     * Sets up buffers for kinds 4, 10 and 11 and shared static values for kind 9. Any other kind,
     * kind 2 included, leaves both slots null for the caller to fill.
     */
    public PayloadHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4: {
                // The DataOutputStream in second writes directly into this buffer, which starts at
                // 512 bytes; serialize relies on both existing.
                this.first = (Object) new ByteArrayOutputStream(512);
                this.second = (Object) new DataOutputStream(
                        (ByteArrayOutputStream) (Object) this.first);
                break;
            }

            case 9: {
                this.first = (Object) hh1.A;
                ne1<Object> initial = dg1.v;
                this.second = (Object) bh1.y;
                break;
            }

            // The map starts empty, and second stays null until getCachedMap first copies it.
            case 10:
                this.first = (Object) new HashMap<Object, Object>();

                break;

            case 11: {
                // Base64 output with flags 10 goes into a buffer that starts at 4096 bytes;
                // toString closes both streams and returns the accumulated text.
                this.first = (Object) new ByteArrayOutputStream(4096);
                this.second = (Object) new Base64OutputStream(
                        (ByteArrayOutputStream) (Object) this.first, 10);
                break;
            }
        }
    }

}
