package com.zenvoza.full.fill.memory;

/**
 * The messaging module; main runs only its process globals, and it has none.
 */
public class firebasemessaging {
public static String _process_globals() throws Exception {
    return "";
}
}
