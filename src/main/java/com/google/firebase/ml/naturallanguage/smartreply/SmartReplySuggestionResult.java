package com.google.firebase.ml.naturallanguage.smartreply;

import com.google.android.gms.internal.firebase_ml_naturallanguage.zzh;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzt;
import com.google.android.gms.predictondevice.SmartReply;
import com.google.android.gms.predictondevice.SmartReplyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The result returned by {@link FirebaseSmartReply} when no error occurs.
**/
@Deprecated
public class SmartReplySuggestionResult {
  /** The request language is not supported. */
  public static final int STATUS_NOT_SUPPORTED_LANGUAGE = 101;
  /** Status code indicating that reply suggestions have been returned. */
  public static final int STATUS_SUCCESS = 0;
  /** Status code indicating that no reply candidate passes the filters. */
  public static final int STATUS_NO_REPLY = 200;

  /**
   * Status result codes.
   */
  @Retention(RetentionPolicy.CLASS)
  public @interface Status {}

  private final List<SmartReplySuggestion> suggestions;
  private final int status;
  private final int engineStatus;

  /**
   * @return the suggestions generated.
   */
  public List<SmartReplySuggestion> getSuggestions() {
    return suggestions;
  }

  /**
   * @return the status of Smart Reply suggestion generation.
   */
  public int getStatus() {
    return status;
  }

  final int getEngineStatus() {
    return engineStatus;
  }

  /**
   * Only engine status 0 produces suggestions, and a null reply array there gives none. Any other
   * engine status leaves the list empty.
   */
  SmartReplySuggestionResult(SmartReplyResult result) {
    List<SmartReplySuggestion> suggestions = new ArrayList<>();
    switch (result.getStatus()) {
      case 0:
        SmartReply[] smartReplies = result.zzg();
        if (smartReplies != null) {
          for (SmartReply smartReply : smartReplies) {
            suggestions.add(new SmartReplySuggestion(smartReply));
          }
        }
      default:
    }
    // Wrapped as unmodifiable so callers cannot alter the suggestions through getSuggestions.
    this.suggestions = Collections.unmodifiableList(suggestions);
    // The public status depends only on whether suggestions exist. Engine status 0 with no replies
    // still gives 200, and every non-zero engine status also gives 200.
    this.status = suggestions.isEmpty() ? STATUS_NO_REPLY : STATUS_SUCCESS;
    this.engineStatus = result.getStatus();
  }

  /**
   * The int argument is ignored. This always builds the unsupported-language result (101) with
   * engine status 3.
   */
  SmartReplySuggestionResult(
      @SuppressWarnings("unused") int unused) {
    status = STATUS_NOT_SUPPORTED_LANGUAGE;
    engineStatus = 3;
    suggestions = zzt.zzm();
  }

  @Override
  public String toString() {
    return zzh.zza(this)
        .zza("suggestions", suggestions.toArray())
        .toString();
  }
}
