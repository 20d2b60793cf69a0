/*
 * Identifies the language of a text on the device through a native model, giving either one
 * language code or a list of candidates with confidences. Instances come from the nested zza
 * factory, whose create calls newInstance; newInstance logs a creation event and passes a
 * ModelLoadTracker to modelManager.zza, and close passes the same tracker to modelManager.zzd.
 * Each identify call truncates the text and runs the native call through the task executor
 * together with the tracker. It then logs the outcome, the elapsed time and a first-call flag
 * through the event logger. The static firstCall flag is shared by every instance, so only the
 * first identify call across all instances reports true.
 */
package com.google.firebase.ml.naturallanguage.languageid;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzat;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzbd;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzbe;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdc;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdj;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdm;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdu;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdv;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.naturallanguage.languageid.internal.LanguageIdentificationJni;

import java.io.Closeable;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class FirebaseLanguageIdentification implements Closeable {
    public static final String UNDETERMINED_LANGUAGE_CODE = "und";
    /**
     * Used by identifyLanguage when the options carry no threshold.
     */
    public static final float DEFAULT_IDENTIFY_LANGUAGE_CONFIDENCE_THRESHOLD = 0.5f;
    /**
     * Used by identifyPossibleLanguages when the options carry no threshold.
     */
    public static final float DEFAULT_IDENTIFY_POSSIBLE_LANGUAGES_CONFIDENCE_THRESHOLD = 0.01f;
    /**
     * Starts true; the first identifyLanguage or identifyPossibleLanguages call on any instance
     * flips it with getAndSet(false), so that call's events report true and all later ones report
     * false.
     */
    private static final AtomicBoolean firstCall = new AtomicBoolean(true);
    private final zzdm eventLogger;
    private final LanguageIdentificationJni jni;
    private final zzdu modelManager;
    private final FirebaseLanguageIdentificationOptions options;
    private final zzdj taskExecutor;
    /**
     * Wraps jni; the same object goes to the model manager in newInstance and close, and to the
     * task executor on every identify call.
     */
    private final ModelLoadTracker loadTracker;

    /**
     * Wraps a zzdv, here the JNI object, so that a FirebaseMLException from zzl is logged as a
     * load failure before it propagates; release is forwarded unchanged.
     */
    final class ModelLoadTracker implements zzdv {
        private final zzdv delegate;

        private ModelLoadTracker(zzdv delegate) {
            this.delegate = delegate;
        }

        @Override public final void zzl() throws FirebaseMLException {
            // Read without clearing, so loading never consumes the first-call flag that the
            // identify methods claim.
            boolean called = firstCall.get();
            long startTime = SystemClock.elapsedRealtime();
            try {
                delegate.zzl();
            } catch (FirebaseMLException e) {
                logLoadFailure(startTime, called);
                throw e;
            }
        }

        @Override public final void release() { delegate.release(); }
    }

    private FirebaseLanguageIdentification(FirebaseLanguageIdentificationOptions options, LanguageIdentificationJni jni, zzdm eventLogger, zzdu modelManager, zzdj taskExecutor) {
        this.options = options;
        this.jni = jni;
        this.taskExecutor = taskExecutor;
        this.modelManager = modelManager;
        this.eventLogger = eventLogger;
        // The tracker wraps jni, which must therefore implement zzdv.
        this.loadTracker = new ModelLoadTracker(jni);
    }

    /**
     * Logs a creation event under ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE carrying the options
     * proto, then hands loadTracker to modelManager.zza.
     */
    static FirebaseLanguageIdentification newInstance(FirebaseLanguageIdentificationOptions options, LanguageIdentificationJni jni, zzdm eventLogger, zzdu modelManager, zzdj taskExecutor) {
        FirebaseLanguageIdentification firebaseLanguageIdentification = new FirebaseLanguageIdentification(options, jni, eventLogger, modelManager, taskExecutor);
        firebaseLanguageIdentification.eventLogger.zza(zzat.zzad.zzbm()
                .zza(zzat.zzau.zzci().zza(firebaseLanguageIdentification.options.toProto())), zzbe.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE);
        firebaseLanguageIdentification.modelManager.zza(firebaseLanguageIdentification.loadTracker);
        return firebaseLanguageIdentification;
    }

    /**
     * A null source fails the precondition on the caller's thread rather than inside the task. The
     * native call gets at most 200 characters and the configured threshold, or 0.01 when none is
     * set.
     */
    public Task<List<IdentifiedLanguage>> identifyPossibleLanguages(String source) {
        Preconditions.checkNotNull(source, "Text can not be null");
        // Claimed before the task is queued, so the first call made, not the first to run, is the
        // one reported as first.
        boolean called = firstCall.getAndSet(false);
        return this.taskExecutor.zza(this.loadTracker, () -> {
            Float threshold = this.options.getConfidenceThreshold();
            // Timing starts inside the lambda, so it covers the native call but not any wait
            // before the lambda runs.
            long startTime = SystemClock.elapsedRealtime();
            try {
                // Only the first 200 characters are passed to the model.
                List<IdentifiedLanguage> result = this.jni.zzc(source.substring(0, Math.min(source.length(), 200)), threshold != null ? threshold : DEFAULT_IDENTIFY_POSSIBLE_LANGUAGES_CONFIDENCE_THRESHOLD);
                // Each returned language and its confidence is copied into the result event; an
                // empty list yields an event with no entries.
                zzat.zzau.zzd.zza resultEvent = zzat.zzau.zzd.zzcp();
                for (IdentifiedLanguage language : result) {
                    resultEvent.zzb(zzat.zzau.zzb.zzck().zzd(language.getLanguageCode()).zzc(language.getConfidence()));
                }
                logDetection(startTime, called, (zzat.zzau.zzd) resultEvent.zzfu(), null, zzbd.NO_ERROR);
                return result;
            } catch (RuntimeException e) {
                logDetection(startTime, called, zzat.zzau.zzd.zzcq(), null, zzbd.UNKNOWN_ERROR);
                throw e;
            }
        });
    }

    /**
     * Follows the same flow as identifyPossibleLanguages but asks for a single code, with a
     * default threshold of 0.5. For a 350-character text, only characters 0 to 199 reach the
     * model.
     */
    public Task<String> identifyLanguage(String source) {
        Preconditions.checkNotNull(source, "Text can not be null");
        boolean called = firstCall.getAndSet(false);
        return this.taskExecutor.zza(this.loadTracker, () -> {
            Float threshold = this.options.getConfidenceThreshold();
            long startTime = SystemClock.elapsedRealtime();
            try {
                String languageCode = this.jni.zzb(source.substring(0, Math.min(source.length(), 200)), threshold != null ? threshold : DEFAULT_IDENTIFY_LANGUAGE_CONFIDENCE_THRESHOLD);
                // A null code from the native call is logged with the zzcn() event instead of one
                // naming a language, and null is still returned to the caller.
                logDetection(startTime, called, null, languageCode != null ? (zzat.zzau.zzc) zzat.zzau.zzc.zzcm().zza(zzat.zzau.zzb.zzck().zzd(languageCode)).zzfu() : zzat.zzau.zzc.zzcn(), zzbd.NO_ERROR);
                return languageCode;
            } catch (RuntimeException e) {
                logDetection(startTime, called, null, zzat.zzau.zzc.zzcn(), zzbd.UNKNOWN_ERROR);
                throw e;
            }
        });
    }

    @Override
    public void close() {
        // Undoes nothing itself; it only hands the tracker that newInstance gave to
        // modelManager.zza on to modelManager.zzd.
        this.modelManager.zzd(this.loadTracker);
    }

    /**
     * In each caller exactly one of detectParagraphs and identified is non-null: the list method
     * passes the first and the single-language method the second. elapsedTime is computed here,
     * before the lambda is handed over, so the duration ends when logging is requested even if the
     * lambda runs later.
     */
    private final void logDetection(long startTime, boolean called, zzat.zzau.zzd detectParagraphs, zzat.zzau.zzc identified, zzbd status) {
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        this.eventLogger.zza(() -> {
            zzat.zzau.zza detectLanguageEvent = zzat.zzau.zzci().zza(options.toProto())
                    .zza(zzat.zzaf.zzbp()
                            .zzd(elapsedTime)
                            .zzd(called)
                            .zzb(status));
            if (detectParagraphs != null) {
                detectLanguageEvent.zza(detectParagraphs);
            }
            if (identified != null) {
                detectLanguageEvent.zza(identified);
            }
            return zzat.zzad.zzbm().zza(detectLanguageEvent);
        }, zzbe.ON_DEVICE_LANGUAGE_IDENTIFICATION_DETECT);
    }

    /**
     * Logs a load event with UNKNOWN_ERROR status, the elapsed time and the first-call flag read
     * when loading began.
     */
    private final void logLoadFailure(long startTime, boolean called) {
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        this.eventLogger.zza(() -> zzat.zzad.zzbm().zza(zzat.zzau.zzci().zza(options.toProto())
                .zza(zzat.zzaf.zzbp()
                        .zzd(elapsedTime)
                        .zzd(called)
                        .zzb(zzbd.UNKNOWN_ERROR))), zzbe.ON_DEVICE_LANGUAGE_IDENTIFICATION_LOAD);
    }

    /**
     * Builds FirebaseLanguageIdentification instances through create. Each one gets its own
     * LanguageIdentificationJni on the stored context and shares the logger, model manager and
     * executor held here.
     */
    public static final class zza extends zzdc {
        private final Context context;
        private final zzdm eventLogger;
        private final zzdu modelManager;
        private final zzdj taskExecutor;

        public zza(Context context, zzdm eventLogger, zzdu modelManager, zzdj taskExecutor) {
            this.context = context;
            this.eventLogger = eventLogger;
            this.modelManager = modelManager;
            this.taskExecutor = taskExecutor;
        }

        /**
         * Asks for the instance keyed by the default options. Their threshold is null, so each
         * identify method falls back to its own default.
         */
        public final FirebaseLanguageIdentification zzea() {
            return (FirebaseLanguageIdentification) super.get(FirebaseLanguageIdentificationOptions.DEFAULT);
        }

        @Override
        protected final Object create(Object firebaseLanguageIdentificationOptions) {
            return FirebaseLanguageIdentification.newInstance((FirebaseLanguageIdentificationOptions) firebaseLanguageIdentificationOptions, new LanguageIdentificationJni(this.context), this.eventLogger, this.modelManager, this.taskExecutor);
        }
    }
}
