/*
 * Turns a chronological list of conversation messages into reply suggestions from an on-device
 * model, but only when the conversation is identified as English. suggestReplies copies the input
 * and walks it from the newest message backwards. It builds at most ten context elements, each
 * with a numeric sender id, and joins their texts into one string for the language identifier. For
 * a language code starting with "en", the context goes to the model, and SmartReplyResultHandler
 * converts the model's result and records detection metrics; any other language returns a
 * not-supported result without calling the model. The model, identifier and metrics logger are set
 * at construction and shared by every call, and close calls zzd on the model to pair with the
 * constructor's zzc.
 */
package com.google.firebase.ml.naturallanguage.smartreply;

import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzam;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzat;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzbd;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzbe;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdk;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzdm;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzgw;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzo;
import com.google.android.gms.predictondevice.ReplyContextElement;
import com.google.android.gms.predictondevice.SmartReplyResult;
import com.google.android.gms.predictondevice.zzc;
import com.google.android.gms.predictondevice.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Entry point for using ML Kit's on-device Smart Reply service.
 **/
@Deprecated
public class FirebaseSmartReply implements Closeable {
  private static final GmsLogger logger = new GmsLogger("FirebaseSmartReply", "");

  private final zze model;
  private final FirebaseLanguageIdentification languageIdentifier;
  private final zzdm metricsLogger;

  /**
   * The model may be null; zzc is then skipped here, zzd is skipped in close, and suggestReplies
   * fails every call. A create event is recorded as soon as the metrics logger exists.
   */
  public FirebaseSmartReply(zzdk options,
      zze model, FirebaseLanguageIdentification languageIdentifier) {
    this.model = model;
    if (model != null) {
      model.zzc();
    }
    this.languageIdentifier = languageIdentifier;
    this.metricsLogger = zzdm.zza(options, 3);
    this.metricsLogger.zza(
        zzat.zzad.zzbm().zza(zzat.zzbc.zzda()),
        zzbe.ON_DEVICE_SMART_REPLY_CREATE);
  }

  /**
   * Given a list of text messages, do the following:
   *
   * <p>
   * - identify the language of the conversation.
   * <p>
   * - if it is English, returns a list of reply suggestions.
   * - otherwise, return a status code that explains the failure reason.
   *
   * @param messages a list of text messages in <strong> chronological order.</strong>
   * @return list of reply suggestions
   */
  public Task<SmartReplySuggestionResult> suggestReplies(List<FirebaseTextMessage> messages) {
    // This check runs before the input checks, so without a model even a null or empty list yields
    // this failed task rather than a thrown exception.
    if (model == null) {
      return Tasks.forException(new FirebaseMLException("No Smart Reply model is bundled."
          + " Please check your app setup to include "
          + "firebase-ml-natural-language-smart-reply-model dependency.",
          14));
    }
    // Taken before any work, so the latency logged on both the English and unsupported-language
    // paths covers copying, language identification and inference.
    final long startElapsedMillis = SystemClock.elapsedRealtime();
    Preconditions.checkNotNull(messages);
    // An empty list throws IllegalArgumentException synchronously instead of returning a failed
    // task.
    Preconditions.checkArgument(messages.iterator().hasNext(),
        "Please provide a non-empty list of text message inputs");

    // Work on a copy of the input messages.
    zzo.checkNotNull(messages);
    ArrayList<FirebaseTextMessage> messageList;
    // Copying takes a snapshot, so changes to the caller's list after this point do not affect the
    // request.
    if (messages instanceof Collection) {
      messageList = new ArrayList<>((Collection<FirebaseTextMessage>) messages);
    } else {
      Iterator<FirebaseTextMessage> messageIterator = messages.iterator();
      messageList = new ArrayList<>();
      zzo.checkNotNull(messageList);
      zzo.checkNotNull(messageIterator);
      while (messageIterator.hasNext()) {
        messageList.add(messageIterator.next());
      }
    }

    // Built newest-first; the loop stops at ten elements, so only the ten most recent messages
    // reach the model and the language identifier.
    List<ReplyContextElement> context = new ArrayList<>();
    Long lastTimeStampMillis = null;
    Map<String, Integer> userIDMap = new HashMap<>();
    StringBuilder conversationTextBuilder = new StringBuilder();
    // The userId that will be used next time when we see a new userId.
    int numRemoteUser = 1;
    // Reverse iterating the message list to trim the conversation to 10.
    for (ListIterator<FirebaseTextMessage> iterator =
        messageList.listIterator(messageList.size()); iterator.hasPrevious() && context.size() < 10;) {
      FirebaseTextMessage message = iterator.previous();
      // Walking backwards, each message must be no later than the one visited before it; equal
      // timestamps pass. Example: timestamps 100, 200, 150 visit 150 and then 200, which fails
      // because 200 > 150.
      if (lastTimeStampMillis != null) {
        Preconditions.checkArgument(message.getTimestampMillis() <= lastTimeStampMillis,
            "Please sort text messages in chronological order");
      }
      lastTimeStampMillis = message.getTimestampMillis();
      int userId;
      // The local user is always 0. Remote senders get 1, 2, … in order of first appearance
      // counting from the newest message, and repeated userIds reuse their map entry. Example:
      // senders A, B, A oldest to newest give A=1 and B=2.
      if (message.isLocalUser()) {
        userId = 0;
      } else if (userIDMap.containsKey(message.getUserId())) {
        userId = userIDMap.get(message.getUserId()).intValue();
      } else {
        userId = numRemoteUser++;
        userIDMap.put(message.getUserId(), userId);
      }
      // The numeric field is the current wall-clock time minus the message timestamp, e.g. now
      // 10000 and timestamp 4000 give 6000.
      context.add(
          new ReplyContextElement.zza()
              .zza(message.getText())
              .zza(DefaultClock.getInstance().currentTimeMillis() - message.getTimestampMillis())
              .zza(userId)
              .zza());
      // Single spaces separate the texts, which stay in newest-first order because only the
      // context list is reversed later.
      if (conversationTextBuilder.length() > 0) {
        conversationTextBuilder.append(" ");
      }
      conversationTextBuilder.append(message.getText());
    }
    // Restores oldest-first order for the model input.
    Collections.reverse(context);

    final Pair<List<ReplyContextElement>, String> conversation =
        new Pair<>(context, conversationTextBuilder.toString());

    final List<ReplyContextElement> contextList = conversation.first;
    final String conversationText = conversation.second;
    return languageIdentifier.identifyLanguage(conversationText)
        .continueWithTask(zzam.directExecutor(),
            new Continuation<String, Task<SmartReplySuggestionResult>>() {
              @Override
              public Task<SmartReplySuggestionResult> then(
                  Task<String> languageIdentificationTask) {
                // A failed identification records a language-detection failure metric and returns
                // a failed task that wraps the identifier's exception; the model is not called.
                if (!languageIdentificationTask.isSuccessful()) {
                  logger.w("FirebaseSmartReply", "Failed to identify the language"
                      + " for the conversation");
                  logFailure(metricsLogger, zzbd.SMART_REPLY_LANG_ID_DETECTAION_FAILURE);
                  return Tasks.forException(
                      new FirebaseMLException("Failed to generate smart reply",
                          13,
                          languageIdentificationTask.getException()));
                }
                String identifiedLanguageCode = languageIdentificationTask.getResult();
                logger.i("FirebaseSmartReply", "Identified language as: "
                    .concat(String.valueOf(identifiedLanguageCode)));
                // Prefix matching accepts any code beginning with "en". The failure listener
                // covers the whole chain, including a failed model task and the handler's failed
                // task for a null result, and records UNKNOWN_ERROR.
                if (identifiedLanguageCode.startsWith("en")) {
                  return model.zza(contextList, new zzc().zzb())
                      .onSuccessTask(zzam.directExecutor(),
                          new SmartReplyResultHandler(metricsLogger, startElapsedMillis))
                      .addOnFailureListener(e -> logFailure(metricsLogger, zzbd.UNKNOWN_ERROR));
                } else {
                  // An unsupported language is logged with zero suggestions and completes
                  // successfully, so callers must check getStatus rather than wait for a failure.
                  logDetection(metricsLogger,
                      SystemClock.elapsedRealtime() - startElapsedMillis,
                      zzat.zzbc.zza.STATUS_NOT_SUPPORTED_LANGUAGE, 0);
                  return Tasks.forResult(
                      new SmartReplySuggestionResult(SmartReplySuggestionResult.STATUS_NOT_SUPPORTED_LANGUAGE));
                }
              }
            });
  }

  @Override
  public void close() throws IOException {
    if (model != null) {
      model.zzd();
    }
  }

  /**
   * Both callers pass the milliseconds elapsed since suggestReplies began as startTimeInMillis. It
   * is recorded with NO_ERROR, the final status and the suggestion count under the detect event.
   */
  private static void logDetection(
      zzdm metricsLogger,
      long startTimeInMillis,
      zzat.zzbc.zza finalStatus,
      int suggestionsCount) {
    metricsLogger.zza(() -> {
      return zzat.zzad.zzbm()
          .zza((zzat.zzbc) (zzgw) zzat.zzbc.zzcz()
              .zzb(
                  zzat.zzaf.zzbp()
                      .zzd(startTimeInMillis)
                      .zzb(zzbd.NO_ERROR)
                      .zze(true)
                      .zzf(true))
              .zzb(finalStatus)
              .zzf(suggestionsCount)
              .zzfu());
    }, zzbe.ON_DEVICE_SMART_REPLY_DETECT);
  }

  /**
   * Records only the error code, with no latency or suggestion count, under the same detect event
   * that logDetection uses.
   */
  private static void logFailure(
      zzdm metricsLogger,
      zzbd error) {
    metricsLogger.zza(() -> {
      return zzat.zzad.zzbm()
          .zza(zzat.zzbc.zzcz()
              .zzb(zzat.zzaf.zzbp().zzb(error)));
    }, zzbe.ON_DEVICE_SMART_REPLY_DETECT);
  }

  /**
   * Carries the metrics logger and start time into the model's success continuation, so latency is
   * measured when the model result arrives.
   */
  static final class SmartReplyResultHandler
      implements SuccessContinuation<SmartReplyResult, SmartReplySuggestionResult> {
    private final zzdm metricsLogger;
    private final long startElapsedMillis;

    SmartReplyResultHandler(zzdm metricsLogger, long startElapsedMillis) {
      this.metricsLogger = metricsLogger;
      this.startElapsedMillis = startElapsedMillis;
    }

    @Override
    public final Task<SmartReplySuggestionResult> then(
        SmartReplyResult result) throws Exception {
      // A null result becomes a failed task, and the failure listener in suggestReplies then logs
      // UNKNOWN_ERROR.
      if (result == null) {
        return Tasks.forException(new FirebaseMLException("Failed to generate smart reply",
            13));
      }
      SmartReplySuggestionResult suggestionResult = new SmartReplySuggestionResult(result);

      final zzat.zzbc.zza detectionStatus;
      // Only logging and the metric status depend on this mapping: 0 maps to no error, 1 to
      // sensitive topic, 2 to quality thresholded, and 3 or any other value to internal error. The
      // returned result is built from the result the same way in every case.
      switch (result.getStatus()) {
        case 0:
          detectionStatus = zzat.zzbc.zza.NO_ERROR;
          break;
        case 3:
          detectionStatus = zzat.zzbc.zza.STATUS_INTERNAL_ERROR;
          logger.w("FirebaseSmartReply", "Engine error");
          break;
        case 1:
          detectionStatus = zzat.zzbc.zza.STATUS_SENSITIVE_TOPIC;
          logger.i("FirebaseSmartReply", "Not passing Expander filter");
          break;
        case 2:
          detectionStatus = zzat.zzbc.zza.STATUS_QUALITY_THRESHOLDED;
          logger.i("FirebaseSmartReply", "No good answers");
          break;
        default:
          detectionStatus = zzat.zzbc.zza.STATUS_INTERNAL_ERROR;
          logger.w("FirebaseSmartReply", "Engine unknown error");
      }
      // The count comes from the converted result, which collects suggestions only when the engine
      // status is 0, so every other status logs zero.
      logDetection(metricsLogger, SystemClock.elapsedRealtime() - startElapsedMillis,
          detectionStatus, suggestionResult.getSuggestions().size());
      return Tasks.forResult(suggestionResult);
    }
  }
}
