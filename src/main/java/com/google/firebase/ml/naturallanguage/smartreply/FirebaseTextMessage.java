package com.google.firebase.ml.naturallanguage.smartreply;

import com.google.android.gms.common.internal.Preconditions;

import java.util.UUID;

/**
 * A text message in a conversation.
**/
@Deprecated
public final class FirebaseTextMessage {
  /**
   * One random id is created per class load and shared by every local-user message.
   * FirebaseSmartReply tells local messages apart by isLocalUser, not by this id.
   */
  private static final String localUserId = UUID.randomUUID().toString();
  private final String text;
  /**
   * suggestReplies requires these to be non-decreasing in list order.
   */
  private final long timestampMillis;
  private final String userId;
  private final boolean localUser;

  /**
   * @return the text of this message.
   */
  public final String getText() {
    return text;
  }

  /**
   * @return the timestamp of this message.
   */
  public final long getTimestampMillis() {
    return timestampMillis;
  }

  /**
   * @return the userId of this message.
   */
  public final String getUserId() {
    return userId;
  }

  /**
   * @return whether this message is composed by local user.
   */
  public final boolean isLocalUser() {
    return localUser;
  }

  /**
   * Creates a text message for the local user.
   *
   * <p>User Id will be a random string and be shared across all local user messages.
   *
   * @param text the text of this message.
   * @param timestampMillis the timestamp of this message.
   */
  public static FirebaseTextMessage createForLocalUser(String text, long timestampMillis) {
    return new FirebaseTextMessage(text, timestampMillis, localUserId, /* localUser= */ true);
  }

  /**
   * Creates a text message for a remote user.
   *
   * @param text the text of this message.
   * @param timestampMillis the timestamp of this message.
   * @param userId the userId of this message.
   */
  public static FirebaseTextMessage createForRemoteUser(
      String text, long timestampMillis, String userId) {
    return new FirebaseTextMessage(text, timestampMillis, userId, /* localUser= */ false);
  }

  private FirebaseTextMessage(String text, long timestampMillis, String userId, boolean localUser) {
    this.text = text;
    this.timestampMillis = timestampMillis;
    // A null or empty userId throws at creation. The generated local id is never empty. Text is
    // not checked.
    this.userId = Preconditions.checkNotEmpty(userId, "Please provide non-empty userId");
    this.localUser = localUser;
  }
}
