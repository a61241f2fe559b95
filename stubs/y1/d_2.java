package y1;

/**
 * Stand-in for the comment-list library's reply base (its obfuscated name kept, as the app's
 * CustomCommentModel.CustomComment.CustomReply extends it).
 */
public abstract class d_2 {
}
