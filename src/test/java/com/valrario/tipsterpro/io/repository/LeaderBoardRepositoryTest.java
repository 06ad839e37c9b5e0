/*
 * Checks that the leaderboard page and the signed-in user's own rank agree. The rank is 1-based,
 * so rank r sits at index r - 1 of the first page of 10. That entry must be user 2, so the
 * signed-in account is user 2 and its rank must be at most 10.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.model.JsonLeaderBoardUser;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LeaderBoardRepositoryTest extends BackendTest {

    @Test
    public void leaderBoardAndMyRank() {
        signIn("pro@tipster.example", "pro12345");
        LeaderBoardRepository repository = new LeaderBoardRepository(services.leaderBoard);
        List<JsonLeaderBoardUser> board = success(repository.getLeaderBoards(context, 0, 10));
        assertFalse(board.isEmpty());
        int myRank = success(repository.getMyLeaderBoard(context)).getPerformanceRank();
        assertEquals("2", board.get(myRank - 1).getUser().getUserId());
    }
}
