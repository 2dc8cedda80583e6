package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The menu flow (resource 65536) run by FlowProcessor over a handler that answers as told and
 * records the calls: branches, events, the history and group loading; and menu text wrapping.
 */
@RunWith(MidpTestRunner.class)
public class FlowTest {

    private final List<String> mCalls = new ArrayList<String>();
    private final Map<Integer, Boolean> mBranches = new HashMap<Integer, Boolean>();
    private final Map<Integer, LinkedList<Integer>> mResults = new HashMap<Integer, LinkedList<Integer>>();
    private FlowProcessor mFlow;

    @Before
    public void setUp() {
        Robolectric.buildActivity(TestMidlet.class).setup();
        FlowHandler handler = (FlowHandler) Proxy.newProxyInstance(
                FlowHandler.class.getClassLoader(), new Class<?>[] {FlowHandler.class},
                (proxy, method, args) -> answer(method.getName(), args));
        mFlow = new FlowProcessor(65536, handler);
    }

    private Object answer(String name, Object[] args) {
        switch (name) {
            case "evaluateBranchCondition":
                mCalls.add(name + " " + args[0]);
                return mBranches.get(args[0]);
            case "logicUpdate":
                LinkedList<Integer> results = mResults.get(args[0]);
                return (results == null || results.isEmpty()) ? -1 : results.removeFirst();
            case "eventOccurred":
            case "switchState":
            case "loadStateGroup":
            case "unloadStateGroup":
                mCalls.add(name + " " + args[0] + " " + args[1]);
                return null;
            case "shouldStoreStateToHistory":
                int state = (Integer) args[0];
                return state != 4 && state != 5 && state != 15 && state != 16;
            case "getStateGroupLoadingCount":
                return ((Integer) args[0]) == 3 ? 3 : 0;
            case "isChildGroup":
                return ((Integer) args[0]) == 1 || ((Integer) args[1]) == 1;
            case "isMenuNeeded":
                return true;
            case "getStateLoadingCount":
            case "getStateTransitionDuration":
                return 0;
            default:
                return null;
        }
    }

    /** Runs frames until the flow enters the state (at most 20 frames). */
    private void runTo(int state) {
        for (int i = 0; i < 20; i++) {
            mFlow.logicUpdate(33);
            if (mCalls.get(mCalls.size() - 1).matches("switchState -?\\d+ " + state)) {
                return;
            }
        }
        throw new AssertionError("never entered " + state + ": " + mCalls);
    }

    private void result(int state, int... codes) {
        LinkedList<Integer> results = new LinkedList<Integer>();
        for (int code : codes) {
            results.add(code);
        }
        mResults.put(state, results);
    }

    /** A first launch asks for the language; a later one goes on to the sound question. */
    @Test
    public void branchTakesItsTrueAndItsFalseTarget() {
        mBranches.put(44, true);
        runTo(5);
        assertEquals("switchState -1 5", mCalls.get(1));

        setUp();
        mCalls.clear();
        mBranches.put(44, false);
        mBranches.put(45, false);
        runTo(35);
        assertEquals("evaluateBranchCondition 45", mCalls.get(1));
    }

    /** A chosen language is handed to Game while the language screen is current, then the flow moves. */
    @Test
    public void eventIsHandledBeforeTheMove() {
        mBranches.put(44, true);
        mBranches.put(45, false);
        runTo(5);
        result(5, 62);
        runTo(35);
        int event = mCalls.indexOf("eventOccurred 5 62");
        assertTrue(event >= 0);
        assertTrue(event < mCalls.indexOf("switchState 5 35"));
    }

    /**
     * The start-up group loads in its three steps while the percentage runs, and is not loaded
     * again for the next state of the group; once a state is entered the percentage is -1.
     */
    @Test
    public void groupLoadsOnceWithThePercentage() {
        mBranches.put(44, false);
        mBranches.put(45, false);
        List<Integer> percentages = new ArrayList<Integer>();
        for (int i = 0; i < 4; i++) {
            mFlow.logicUpdate(33);
            percentages.add(mFlow.getLoadingPercentage());
        }
        assertEquals("[33, 66, -1, -1]", percentages.toString());
        result(35, 61);
        runTo(15);
        int loads = 0;
        for (String call : mCalls) {
            loads += call.startsWith("loadStateGroup 3") ? 1 : 0;
        }
        assertEquals(3, loads);
        assertEquals(-1, mFlow.getLoadingPercentage());
    }

    /** Back returns to the last state kept in the history, past the splash and title. */
    @Test
    public void backSkipsStatesLeftOutOfTheHistory() {
        mBranches.put(44, false);
        mBranches.put(45, false);
        result(35, 61);
        result(15, -2);
        result(16, 0);
        runTo(21);
        assertEquals("switchState 16 21", mCalls.get(mCalls.size() - 1));
        result(21, -2);
        runTo(35);
        assertEquals("switchState 21 35", mCalls.get(mCalls.size() - 1));
    }

    /** No wrapped line is wider than asked, and no word is lost. */
    @Test
    public void splitStringKeepsLinesWithinTheWidth() throws Exception {
        ImageFont font = new ImageFont(Toolkit.getImage(65541), Toolkit.getResourceStream(65542),
                null, 0, 0xFFFFFF);
        String text = "Climb between the walls and jump past every obstacle: Unbreakablewallword!";
        String[] lines = MenuObject.splitString(text, font, 100);
        StringBuilder joined = new StringBuilder();
        for (String line : lines) {
            assertTrue(line, font.stringWidth(line) <= 100);
            joined.append(line);
        }
        assertEquals(text.replace(" ", ""), joined.toString().replace(" ", ""));
        assertTrue(lines.length > 3);
    }
}
