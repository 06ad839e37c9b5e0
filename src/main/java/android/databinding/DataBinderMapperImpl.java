/*
 * Links layout resource ids, root-view tag strings and binding classes for 31 layouts, so a
 * binding object can be built for an inflated view. getLayoutId turns a tag such as
 * "layout/fragment_more_0" into its R.layout id, and returns 0 when the tag is null or unknown.
 * getDataBinder takes such an id with the inflated root view, checks that the view's tag is
 * exactly that string, and constructs the matching binding class. The two methods share the tag
 * strings as their contract: a layout added to one must be added to the other with the same tag,
 * or lookups end in 0, null or an exception. convertBrIdToString reads a one-entry name table in
 * InnerBrLookup, and the overload that takes a View array returns null for every id.
 */
package android.databinding;

import android.view.View;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.databinding.EditProfileContentBinding;
import com.valrario.tipsterpro.databinding.FragmentBetMatchesBinding;
import com.valrario.tipsterpro.databinding.FragmentDialogBetBinding;
import com.valrario.tipsterpro.databinding.FragmentDialogDailyLoginBinding;
import com.valrario.tipsterpro.databinding.FragmentEditUserBinding;
import com.valrario.tipsterpro.databinding.FragmentFollowBinding;
import com.valrario.tipsterpro.databinding.FragmentForgotPasswordBinding;
import com.valrario.tipsterpro.databinding.FragmentHallOfFameBinding;
import com.valrario.tipsterpro.databinding.FragmentLeaderBoardBinding;
import com.valrario.tipsterpro.databinding.FragmentMatchBettingBinding;
import com.valrario.tipsterpro.databinding.FragmentMatchOddsBinding;
import com.valrario.tipsterpro.databinding.FragmentMatchOverviewBinding;
import com.valrario.tipsterpro.databinding.FragmentMoreBinding;
import com.valrario.tipsterpro.databinding.FragmentNoticeListBinding;
import com.valrario.tipsterpro.databinding.FragmentPaymentDetailBinding;
import com.valrario.tipsterpro.databinding.FragmentPaymentHistoryBinding;
import com.valrario.tipsterpro.databinding.FragmentPrizeBinding;
import com.valrario.tipsterpro.databinding.FragmentRegisterBinding;
import com.valrario.tipsterpro.databinding.FragmentSeeStatementBinding;
import com.valrario.tipsterpro.databinding.FragmentSigninBinding;
import com.valrario.tipsterpro.databinding.FragmentTipsListBinding;
import com.valrario.tipsterpro.databinding.FragmentTopTipsBinding;
import com.valrario.tipsterpro.databinding.FragmentUnlockedMatchBinding;
import com.valrario.tipsterpro.databinding.FragmentUnlockedPeopleBinding;
import com.valrario.tipsterpro.databinding.FragmentUserBetBinding;
import com.valrario.tipsterpro.databinding.FragmentUserMinimalBinding;
import com.valrario.tipsterpro.databinding.InflateViewFollowBarBinding;
import com.valrario.tipsterpro.databinding.InflateViewSubscribeTextButtonBinding;
import com.valrario.tipsterpro.databinding.ListEntryRankingDummyBinding;
import com.valrario.tipsterpro.databinding.ListEntryRankingMineBinding;
import com.valrario.tipsterpro.databinding.UserInfoMinimalBinding;

/**
 * Concrete DataBinderMapper with no instance fields; its only state is the static name table in
 * InnerBrLookup, so one instance can serve any number of lookups and its methods do not depend on
 * call order.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Nothing to initialise, because every lookup works from switch constants or the static table.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Looks up the name stored for a BR id by using the id directly as an index into
     * InnerBrLookup.brNames. With the current one-element table, id 0 yields "_all" and every
     * other id yields null.
     */
    @Override
    public String convertBrIdToString(int id) {
        // The range check turns negative or too-large ids into a null result instead of an
        // ArrayIndexOutOfBoundsException; for example, id 1 is rejected because 1 >= the table
        // length of 1, and id -1 is rejected by the first test.
        if (id < 0 || id >= InnerBrLookup.brNames.length)  {
            return null;
        }
        return InnerBrLookup.brNames[id];
    }

    /**
     * Builds the binding for a single root view. The 31 layout ids are spread over seven
     * consecutive switch statements, and each id appears in exactly one of them, so their order
     * does not change the result. An id found in none of them passes through all seven and gets
     * null. For a known id the view's tag must be non-null and must equal "layout/<layout
     * name>_0"; otherwise an exception is thrown, so null never signals a bad tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Starts the first group of three layouts. Every case in this method has the same
            // shape: read the tag, reject null, then confirm the tag string before constructing
            // the binding.
            case R.layout.fragment_bet_matches:
                 {
                    // The tag is read once and compared through String.equals on the expected
                    // literal, so a tag that is not a String fails the comparison and reaches the
                    // IllegalArgumentException rather than causing a ClassCastException.
                    final Object tag = view.getTag();
                    // A missing tag is reported with RuntimeException, separate from the
                    // IllegalArgumentException for a wrong tag, so the two failures can be told
                    // apart from the exception type and message.
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    // This inner switch tests the same layoutId the outer case has already
                    // matched, so its single case is taken whenever the outer one is. That case
                    // ends in either return or throw, so control never falls through into the next
                    // outer case label, even though neither switch uses break.
                    switch(layoutId) {
                        case  R.layout.fragment_bet_matches: {
                            // Only the "_0" form of the tag is accepted. A view tagged with the
                            // same layout name and a different suffix, such as
                            // "layout/fragment_bet_matches_1", is treated as invalid and reported
                            // along with the tag it actually carried.
                            if ("layout/fragment_bet_matches_0".equals(tag)) {
                                // The bindingComponent and the root view are handed straight to
                                // the binding constructor; this method keeps no reference to the
                                // binding it returns.
                                return new FragmentBetMatchesBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_bet_matches is invalid. Received: " + tag);
                        }
                    }
                 }
            // Trace: getLayoutId("layout/fragment_dialog_bet_0") returns
            // R.layout.fragment_dialog_bet. Passing that id here with a view tagged the same way
            // returns a FragmentDialogBetBinding. A view tagged
            // "layout/fragment_dialog_daily_login_0" instead throws, because the tag is checked
            // only against this layout's own string.
            case R.layout.fragment_dialog_bet:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_dialog_bet: {
                            if ("layout/fragment_dialog_bet_0".equals(tag)) {
                                return new FragmentDialogBetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_dialog_bet is invalid. Received: " + tag);
                        }
                    }
                 }
            // The last case of the first group also ends in return or throw, so leaving this
            // switch means layoutId matched none of its three ids.
            case R.layout.fragment_dialog_daily_login:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_dialog_daily_login: {
                            if ("layout/fragment_dialog_daily_login_0".equals(tag)) {
                                return new FragmentDialogDailyLoginBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_dialog_daily_login is invalid. Received: " + tag);
                        }
                    }
                 }
        }
        // The second group is reached only for ids that were not among the three above. It covers
        // the five layouts from fragment_edit_user to fragment_leader_board.
        switch (layoutId) {
            case R.layout.fragment_edit_user:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_edit_user: {
                            if ("layout/fragment_edit_user_0".equals(tag)) {
                                return new FragmentEditUserBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_edit_user is invalid. Received: " + tag);
                        }
                    }
                 }
            // Trace: for a root view inflated from fragment_follow and tagged
            // "layout/fragment_follow_0", this case returns a new FragmentFollowBinding on every
            // call; no binding is cached, so repeated calls give separate objects.
            case R.layout.fragment_follow:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_follow: {
                            if ("layout/fragment_follow_0".equals(tag)) {
                                return new FragmentFollowBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
                        }
                    }
                 }
            // The tag checked here is the same string that getLayoutId maps back to
            // R.layout.fragment_forgot_password, so a tag read from a view and resolved there
            // passes this check unchanged.
            case R.layout.fragment_forgot_password:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_forgot_password: {
                            if ("layout/fragment_forgot_password_0".equals(tag)) {
                                return new FragmentForgotPasswordBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_hall_of_fame:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_hall_of_fame: {
                            if ("layout/fragment_hall_of_fame_0".equals(tag)) {
                                return new FragmentHallOfFameBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_hall_of_fame is invalid. Received: " + tag);
                        }
                    }
                 }
            // A view inflated from fragment_leader_board whose tag has been cleared to null makes
            // this case throw "view must have a tag" instead of returning null. Callers therefore
            // cannot use a null result to detect untagged views of a known layout.
            case R.layout.fragment_leader_board:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_leader_board: {
                            if ("layout/fragment_leader_board_0".equals(tag)) {
                                return new FragmentLeaderBoardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_leader_board is invalid. Received: " + tag);
                        }
                    }
                 }
        }
        // The third group covers fragment_match_betting through fragment_more and is reached only
        // when the earlier two groups matched nothing.
        switch (layoutId) {
            case R.layout.fragment_match_betting:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_match_betting: {
                            if ("layout/fragment_match_betting_0".equals(tag)) {
                                return new FragmentMatchBettingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_betting is invalid. Received: " + tag);
                        }
                    }
                 }
            // fragment_match_odds and fragment_match_overview differ only in the expected tag
            // string. Copying a case to add a layout requires changing the outer label, the inner
            // label, the tag literal and the binding class together, or the wrong binding is built
            // or valid tags are rejected.
            case R.layout.fragment_match_odds:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_match_odds: {
                            if ("layout/fragment_match_odds_0".equals(tag)) {
                                return new FragmentMatchOddsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_odds is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_match_overview:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_match_overview: {
                            if ("layout/fragment_match_overview_0".equals(tag)) {
                                return new FragmentMatchOverviewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_overview is invalid. Received: " + tag);
                        }
                    }
                 }
            // Trace: layoutId R.layout.fragment_more with a view tagged "layout/fragment_more_0"
            // returns a FragmentMoreBinding. The same id with a tag of "layout/fragment_more" (no
            // suffix) throws, and the message includes that received tag.
            case R.layout.fragment_more:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_more: {
                            if ("layout/fragment_more_0".equals(tag)) {
                                return new FragmentMoreBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                        }
                    }
                 }
        }
        // The fourth group holds just the two payment layouts. How ids are split across groups has
        // no effect on matching, since each id is handled in only one place.
        switch (layoutId) {
            case R.layout.fragment_payment_detail:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_payment_detail: {
                            if ("layout/fragment_payment_detail_0".equals(tag)) {
                                return new FragmentPaymentDetailBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_payment_detail is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_payment_history:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_payment_history: {
                            if ("layout/fragment_payment_history_0".equals(tag)) {
                                return new FragmentPaymentHistoryBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
                        }
                    }
                 }
        }
        // The fifth and largest group covers seven layouts, from fragment_register to
        // fragment_unlocked_people.
        switch (layoutId) {
            case R.layout.fragment_register:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_register: {
                            if ("layout/fragment_register_0".equals(tag)) {
                                return new FragmentRegisterBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_see_statement:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_see_statement: {
                            if ("layout/fragment_see_statement_0".equals(tag)) {
                                return new FragmentSeeStatementBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_see_statement is invalid. Received: " + tag);
                        }
                    }
                 }
            // Pairs with the case in getLayoutId that tests "layout/fragment_signin_0". Renaming
            // the tag in only one of the two places makes that round trip fail.
            case R.layout.fragment_signin:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_signin: {
                            if ("layout/fragment_signin_0".equals(tag)) {
                                return new FragmentSigninBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_tips_list:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_tips_list: {
                            if ("layout/fragment_tips_list_0".equals(tag)) {
                                return new FragmentTipsListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_tips_list is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_top_tips:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_top_tips: {
                            if ("layout/fragment_top_tips_0".equals(tag)) {
                                return new FragmentTopTipsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_top_tips is invalid. Received: " + tag);
                        }
                    }
                 }
            // fragment_unlocked_match and fragment_unlocked_people differ only near the end of
            // their tags. The exact equals comparison keeps one layout's tag from being accepted
            // for the other.
            case R.layout.fragment_unlocked_match:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_unlocked_match: {
                            if ("layout/fragment_unlocked_match_0".equals(tag)) {
                                return new FragmentUnlockedMatchBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_unlocked_match is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_unlocked_people:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_unlocked_people: {
                            if ("layout/fragment_unlocked_people_0".equals(tag)) {
                                return new FragmentUnlockedPeopleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_unlocked_people is invalid. Received: " + tag);
                        }
                    }
                 }
        }
        // The sixth group handles the two list-entry layouts. They go through the same single-view
        // route as the fragment layouts, so each list row's root view must carry its own tag.
        switch (layoutId) {
            // Trace: an entry view tagged "layout/list_entry_ranking_dummy_0" with layoutId
            // R.layout.list_entry_ranking_dummy returns a ListEntryRankingDummyBinding. Giving
            // that same view together with R.layout.list_entry_ranking_mine throws
            // IllegalArgumentException.
            case R.layout.list_entry_ranking_dummy:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.list_entry_ranking_dummy: {
                            if ("layout/list_entry_ranking_dummy_0".equals(tag)) {
                                return new ListEntryRankingDummyBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for list_entry_ranking_dummy is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.list_entry_ranking_mine:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.list_entry_ranking_mine: {
                            if ("layout/list_entry_ranking_mine_0".equals(tag)) {
                                return new ListEntryRankingMineBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for list_entry_ranking_mine is invalid. Received: " + tag);
                        }
                    }
                 }
        }
        // The last group holds eight layouts, including edit_profile_content, user_info_minimal
        // and the two inflate_view layouts. Their names do not all start with "fragment_", so
        // matching depends only on the id and the full tag.
        switch (layoutId) {
            case R.layout.edit_profile_content:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.edit_profile_content: {
                            if ("layout/edit_profile_content_0".equals(tag)) {
                                return new EditProfileContentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for edit_profile_content is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_notice_list:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_notice_list: {
                            if ("layout/fragment_notice_list_0".equals(tag)) {
                                return new FragmentNoticeListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_prize:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_prize: {
                            if ("layout/fragment_prize_0".equals(tag)) {
                                return new FragmentPrizeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_prize is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_user_bet:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_user_bet: {
                            if ("layout/fragment_user_bet_0".equals(tag)) {
                                return new FragmentUserBetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_user_bet is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.fragment_user_minimal:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.fragment_user_minimal: {
                            if ("layout/fragment_user_minimal_0".equals(tag)) {
                                return new FragmentUserMinimalBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_user_minimal is invalid. Received: " + tag);
                        }
                    }
                 }
            case R.layout.inflate_view_follow_bar:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.inflate_view_follow_bar: {
                            if ("layout/inflate_view_follow_bar_0".equals(tag)) {
                                return new InflateViewFollowBarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for inflate_view_follow_bar is invalid. Received: " + tag);
                        }
                    }
                 }
            // The error message names the layout, not the expected tag string, and appends
            // whatever tag was received. This makes a mismatch such as a tag from another layout
            // visible in the exception text.
            case R.layout.inflate_view_subscribe_text_button:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.inflate_view_subscribe_text_button: {
                            if ("layout/inflate_view_subscribe_text_button_0".equals(tag)) {
                                return new InflateViewSubscribeTextButtonBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for inflate_view_subscribe_text_button is invalid. Received: " + tag);
                        }
                    }
                 }
            // This final case also ends in return or throw, so the return after the last switch is
            // reached only by ids that no case lists.
            case R.layout.user_info_minimal:
                 {
                    final Object tag = view.getTag();
                    if(tag == null) throw new RuntimeException("view must have a tag");
                    switch(layoutId) {
                        case  R.layout.user_info_minimal: {
                            if ("layout/user_info_minimal_0".equals(tag)) {
                                return new UserInfoMinimalBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for user_info_minimal is invalid. Received: " + tag);
                        }
                    }
                 }
        }
        // Reached for any layout id outside the 31 handled here, including 0, which getLayoutId
        // returns for unknown tags. Android resource ids are non-zero, so 0 matches no case;
        // callers must be ready for null.
        return null;
    }

    /**
     * Ignores both arguments and returns null for every layout id. None of the layouts here is
     * built from several root views, so a caller must use the single-view overload for all 31.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from a tag string to its layout id. Switching on tag.hashCode() jumps
     * straight to one candidate case. The equals check inside that case confirms the actual
     * string, because different strings can share a hash code. If the hash matches but the string
     * does not, the case breaks and the method returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before hashCode is called, which would otherwise throw
        // NullPointerException. The same 0 also stands for unknown tags, so callers cannot tell
        // the two situations apart.
        if (tag == null) {
            return 0;
        }
        // Each case label below must equal the String.hashCode of the literal tested inside it. If
        // a tag is renamed and its label is not recomputed, that tag hashes to a different case or
        // to none, and the method returns 0 for it.
        final int code = tag.hashCode();
        // Cases are listed in ascending numeric order of their labels. Order has no effect on
        // which case runs, because a Java switch selects by value, so new cases can be placed
        // anywhere as long as labels stay distinct.
        switch(code) {
            // Trace: for "layout/fragment_forgot_password_0" the hash selects this case, equals
            // confirms the string, and R.layout.fragment_forgot_password is returned. Any other
            // string landing here by hash collision fails equals, breaks, and ends at return 0.
            case -1976631298: {
                if(tag.equals("layout/fragment_forgot_password_0")) {
                    return R.layout.fragment_forgot_password;
                }
                break;
            }
            case -1818673630: {
                if(tag.equals("layout/fragment_payment_history_0")) {
                    return R.layout.fragment_payment_history;
                }
                break;
            }
            case -1790730521: {
                if(tag.equals("layout/fragment_edit_user_0")) {
                    return R.layout.fragment_edit_user;
                }
                break;
            }
            case -1702645198: {
                if(tag.equals("layout/fragment_unlocked_people_0")) {
                    return R.layout.fragment_unlocked_people;
                }
                break;
            }
            case -1643152231: {
                if(tag.equals("layout/fragment_prize_0")) {
                    return R.layout.fragment_prize;
                }
                break;
            }
            case -1439365620: {
                if(tag.equals("layout/fragment_tips_list_0")) {
                    return R.layout.fragment_tips_list;
                }
                break;
            }
            case -1388302100: {
                if(tag.equals("layout/fragment_notice_list_0")) {
                    return R.layout.fragment_notice_list;
                }
                break;
            }
            case -1254575752: {
                if(tag.equals("layout/fragment_user_bet_0")) {
                    return R.layout.fragment_user_bet;
                }
                break;
            }
            case -1158155161: {
                if(tag.equals("layout/fragment_dialog_daily_login_0")) {
                    return R.layout.fragment_dialog_daily_login;
                }
                break;
            }
            // Trace: "layout/fragment_more_0" resolves here to R.layout.fragment_more, and passing
            // that id with the same view to getDataBinder produces a FragmentMoreBinding.
            // "layout/fragment_more_1" misses every case and yields 0.
            case -972699216: {
                if(tag.equals("layout/fragment_more_0")) {
                    return R.layout.fragment_more;
                }
                break;
            }
            case -908776077: {
                if(tag.equals("layout/inflate_view_follow_bar_0")) {
                    return R.layout.inflate_view_follow_bar;
                }
                break;
            }
            case -748217218: {
                if(tag.equals("layout/fragment_register_0")) {
                    return R.layout.fragment_register;
                }
                break;
            }
            case -745396789: {
                if(tag.equals("layout/fragment_leader_board_0")) {
                    return R.layout.fragment_leader_board;
                }
                break;
            }
            case -683979700: {
                if(tag.equals("layout/fragment_match_betting_0")) {
                    return R.layout.fragment_match_betting;
                }
                break;
            }
            case -472420796: {
                if(tag.equals("layout/fragment_unlocked_match_0")) {
                    return R.layout.fragment_unlocked_match;
                }
                break;
            }
            case -430029554: {
                if(tag.equals("layout/fragment_match_overview_0")) {
                    return R.layout.fragment_match_overview;
                }
                break;
            }
            case -205712504: {
                if(tag.equals("layout/fragment_user_minimal_0")) {
                    return R.layout.fragment_user_minimal;
                }
                break;
            }
            // The only label shown as a small positive number. Label size does not matter, because
            // a hash code can be any int, negative or positive.
            case 4205668: {
                if(tag.equals("layout/edit_profile_content_0")) {
                    return R.layout.edit_profile_content;
                }
                break;
            }
            case 434596556: {
                if(tag.equals("layout/fragment_bet_matches_0")) {
                    return R.layout.fragment_bet_matches;
                }
                break;
            }
            case 498168317: {
                if(tag.equals("layout/fragment_top_tips_0")) {
                    return R.layout.fragment_top_tips;
                }
                break;
            }
            case 649191093: {
                if(tag.equals("layout/fragment_dialog_bet_0")) {
                    return R.layout.fragment_dialog_bet;
                }
                break;
            }
            case 763530954: {
                if(tag.equals("layout/fragment_see_statement_0")) {
                    return R.layout.fragment_see_statement;
                }
                break;
            }
            case 865833639: {
                if(tag.equals("layout/list_entry_ranking_dummy_0")) {
                    return R.layout.list_entry_ranking_dummy;
                }
                break;
            }
            case 1068949829: {
                if(tag.equals("layout/fragment_payment_detail_0")) {
                    return R.layout.fragment_payment_detail;
                }
                break;
            }
            case 1080576848: {
                if(tag.equals("layout/fragment_hall_of_fame_0")) {
                    return R.layout.fragment_hall_of_fame;
                }
                break;
            }
            case 1290126329: {
                if(tag.equals("layout/fragment_match_odds_0")) {
                    return R.layout.fragment_match_odds;
                }
                break;
            }
            case 1495595619: {
                // The longest tag in the table is handled like every other one: the hash picks the
                // case and equals confirms the whole string, so tag length does not change the
                // cost of the lookup beyond computing the hash.
                if(tag.equals("layout/inflate_view_subscribe_text_button_0")) {
                    return R.layout.inflate_view_subscribe_text_button;
                }
                break;
            }
            case 1521457462: {
                if(tag.equals("layout/list_entry_ranking_mine_0")) {
                    return R.layout.list_entry_ranking_mine;
                }
                break;
            }
            case 1617478480: {
                if(tag.equals("layout/user_info_minimal_0")) {
                    return R.layout.user_info_minimal;
                }
                break;
            }
            case 2059391116: {
                if(tag.equals("layout/fragment_follow_0")) {
                    return R.layout.fragment_follow;
                }
                break;
            }
            case 2069548093: {
                if(tag.equals("layout/fragment_signin_0")) {
                    return R.layout.fragment_signin;
                }
                break;
            }
        }
        // Reached when no case label matched the hash, or when a matching case's equals check
        // failed and it broke out. Both outcomes report 0, the same value as a null tag.
        return 0;
    }

    /**
     * Holds the BR names, where each name's array position is its BR id. convertBrIdToString
     * relies on that position-for-id rule. Because the class is nested and static, the array is
     * created only when the class is first used.
     */
    private static class InnerBrLookup {
        /**
         * Contains only "_all" at index 0. Any added name must sit at the index equal to its BR
         * id, or convertBrIdToString will return the wrong name for that id.
         */
        static String[] brNames = {
            "_all"
        };
    }
}
