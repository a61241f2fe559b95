package y1;

import java.util.List;

/**
 * Stand-in for the comment-list library's model base (its obfuscated name kept, as the app's
 * CustomCommentModel extends it): a model that holds a list of comments.
 */
public abstract class a_2<C extends b_2> {

    public abstract List<C> getComments();
}
