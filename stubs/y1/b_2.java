package y1;

import java.util.List;

/**
 * Stand-in for the comment-list library's comment base (its obfuscated name kept, as the app's
 * CustomCommentModel.CustomComment extends it): a comment with its replies.
 */
public abstract class b_2 {

    public abstract List<? extends d_2> getReplies();
}
