// Stand-in for the Cocos2d-x engine's Lua bridge: it plays the game's Lua side, which receives the answers.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    /** Each call received, as {function name, value}. */
    public static final List<String[]> received = new ArrayList<>();

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        received.add(new String[] {luaFunctionName, value});
        System.out.println("lua " + luaFunctionName + " <- " + value);
        return 0;
    }
}
