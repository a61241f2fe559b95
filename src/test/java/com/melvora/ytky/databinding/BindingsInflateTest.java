/*
 * Inflates every listed view binding in the app's theme under a bare Application and collects the
 * failures instead of stopping at the first one. Each entry is a generated binding's one-argument
 * inflate method. A layout that lacks a view the binding looks up, or holds it under another
 * class, makes inflate throw, and where names the binding class the throw came from. The load-more
 * footer is a merge layout, so it goes through the two-argument inflate with a parent. A single
 * equality check against an empty list ends the test, so one failure message shows every broken
 * binding.
 */
package com.melvora.ytky.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melvora.ytky.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Every binding inflates from its layout in the app's theme: a view its bind looks up that the
 * layout lacks, or holds under another class, fails it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    /**
     * Under the class's Config, Robolectric uses plain Application, so the app's own application
     * class never starts and only layout inflation is exercised.
     */
    @Test
    public void everyBindingInflatesFromItsLayout() {
        // Wrapping the application in Theme_Hyly lets theme attributes referenced by the layouts
        // resolve as they would in the app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Hyly));
        // The list is explicit: a binding added to the app but not here is never checked.
        List<Function<LayoutInflater, ViewBinding>> bindings = Arrays.asList(
                ActionBarLayoutBinding::inflate,
                ActivityAboutBinding::inflate,
                ActivityAnswerSubmitSuccessBinding::inflate,
                ActivityBaseWebBinding::inflate,
                ActivityBindMobileBinding::inflate,
                ActivityDeskCompleteBinding::inflate,
                ActivityDeskDetailBinding::inflate,
                ActivityDeskRuleBinding::inflate,
                ActivityFollowBinding::inflate,
                ActivityForeignersSayBinding::inflate,
                ActivityForeignersSayDetialBinding::inflate,
                ActivityInputCodeBinding::inflate,
                ActivityInstallAppNotificationClickBinding::inflate,
                ActivityKitArticleDetailBinding::inflate,
                ActivityLableSelectBinding::inflate,
                ActivityLanguagelevelSelectBinding::inflate,
                ActivityLaunchPageBinding::inflate,
                ActivityLoginBinding::inflate,
                ActivityMainBinding::inflate,
                ActivityMsgNotificationBinding::inflate,
                ActivityOpenMemberBinding::inflate,
                ActivityOthersMainPageBinding::inflate,
                ActivityPictureReferenceBinding::inflate,
                ActivityPublishWorksBinding::inflate,
                ActivitySettingsBinding::inflate,
                ActivityStartClockInBinding::inflate,
                ActivityStudyGodHelpBinding::inflate,
                ActivitySubjectCategoryBinding::inflate,
                ActivitySubmitAnswerBinding::inflate,
                ActivityTempBinding::inflate,
                ActivityTopicExerciseBinding::inflate,
                ActivityUserInfoBinding::inflate,
                ActivityWelcomeBinding::inflate,
                ActivityWorksDetailBinding::inflate,
                ActivityWorksPbulishSuccessBinding::inflate,
                CustomBubbleAttachPopupBinding::inflate,
                CustomEdittextBottomPopupBinding::inflate,
                DialogApplyUpBinding::inflate,
                DialogBaseNoTitileBinding::inflate,
                DialogBaseTipBinding::inflate,
                DialogDeskmateClockinBinding::inflate,
                DialogGeneratePosterBinding::inflate,
                DialogLoadingBinding::inflate,
                DialogLogOffBinding::inflate,
                DialogPermissionStatementBinding::inflate,
                DialogPracticeEfficiencyExplanationBinding::inflate,
                DialogRequestPermissionBinding::inflate,
                DialogSexSelectBinding::inflate,
                DialogVersionBinding::inflate,
                DialogWechatLoginBinding::inflate,
                Fragment1Binding::inflate,
                Fragment2Binding::inflate,
                Fragment3Binding::inflate,
                Fragment4Binding::inflate,
                FragmentCategorySubjectBinding::inflate,
                FragmentCollectParentBinding::inflate,
                FragmentDefaultSubjectBinding::inflate,
                FragmentFeedbackBinding::inflate,
                FragmentFollowBinding::inflate,
                FragmentForeignersSayDetailBinding::inflate,
                FragmentGrowthTrajectoryBinding::inflate,
                FragmentGrowthTrajectoryOthersBinding::inflate,
                FragmentHomeGuideBinding::inflate,
                FragmentHotSubjectBinding::inflate,
                FragmentMsgNotification1Binding::inflate,
                FragmentMsgNotification2Binding::inflate,
                FragmentMsgNotification3Binding::inflate,
                FragmentMyTakeNoteBinding::inflate,
                FragmentMyworksBinding::inflate,
                FragmentNoteBinding::inflate,
                FragmentOthersTopicWorksBinding::inflate,
                FragmentStudyDodHelpBinding::inflate,
                FragmentStudyGodNoteBinding::inflate,
                FragmentSubjectCollectBinding::inflate,
                FragmentTopicExerciseBinding::inflate,
                FragmentWorksCollectBinding::inflate,
                ItemAddImgGvBinding::inflate,
                ItemArticleBinding::inflate,
                ItemBannerIvBinding::inflate,
                ItemCorrectCommentBinding::inflate,
                ItemDeskMsgBinding::inflate,
                ItemMyworksBinding::inflate,
                ItemNoteBinding::inflate,
                ItemOthersTopicWorksVp2Binding::inflate,
                ItemPopupVoteViewBinding::inflate,
                LayoutHrecyclerviewLoadMoreFooterErrorViewBinding::inflate,
                LayoutHrecyclerviewLoadMoreFooterLoadingViewBinding::inflate,
                LayoutHrecyclerviewLoadMoreFooterTheEndViewBinding::inflate,
                LayoutHrecyclerviewRefreshHeaderBinding::inflate,
                LoadinglayoutBinding::inflate,
                PayResultBinding::inflate,
                PopupActionBottomBinding::inflate,
                PopupArrowBinding::inflate,
                PopupCommentSendViewBinding::inflate,
                PopupCorrectCommentBinding::inflate,
                PopupCorrectSendViewBinding::inflate,
                PopupDeskMsgBinding::inflate,
                PopupOpenMemberBinding::inflate,
                PopupShareBinding::inflate,
                PopupStudyGodHelpBinding::inflate,
                PopupTakeNoteBinding::inflate,
                PopupVoteViewBinding::inflate,
                PopupWordTranslateBinding::inflate,
                PopupWordsDetailBinding::inflate,
                PopupWorkComment2Binding::inflate,
                ViewArticleHeadBinding::inflate,
                ViewCommentEmptyBinding::inflate,
                ViewCorrectionsItemBinding::inflate,
                ViewDeskmateClockinItemBinding::inflate,
                ViewLanguageLevelBinding::inflate,
                ViewPhoneCodeBinding::inflate,
                ViewPublishSubjectBinding::inflate);
        // Each entry pairs the binding class with the exception text.
        List<String> failures = new ArrayList<>();
        for (Function<LayoutInflater, ViewBinding> inflate : bindings) {
            // Catching Error as well as RuntimeException keeps one failing layout from ending the
            // loop before the remaining bindings are tried.
            try {
                // The binding returned is discarded; only whether inflate throws matters.
                inflate.apply(inflater);
            } catch (RuntimeException | Error e) {
                failures.add(where(e) + ": " + e);
            }
        }
        // The load-more footer is a merge layout: it inflates into the list's parent.
        try {
            // A merge layout needs a parent to inflate into, so a FrameLayout built on the themed
            // context takes that role.
            LayoutHrecyclerviewLoadMoreFooterViewBinding.inflate(inflater, new FrameLayout(inflater.getContext()));
        } catch (RuntimeException | Error e) {
            // The binding here is known, so only the exception text is recorded.
            failures.add(e.toString());
        }
        // Comparing with an empty list, instead of asserting that the list is empty, prints every
        // collected failure when the test fails.
        assertEquals(new ArrayList<String>(), failures);
    }

    /** The binding class whose inflate threw. */
    private static String where(Throwable e) {
        // Scans the stack from the throwing frame outward for the first class in a databinding
        // package whose name does not end in "Test", which skips this test class; it gives "?"
        // when no frame matches.
        return Arrays.stream(e.getStackTrace()).map(StackTraceElement::getClassName)
                .filter(name -> name.contains(".databinding.") && !name.endsWith("Test"))
                .findFirst().orElse("?");
    }
}
