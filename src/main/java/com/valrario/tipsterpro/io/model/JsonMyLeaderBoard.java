/*
 * Adds no members to JsonLeaderBoardUser; it gives the same fields a separate type.
 */
package com.valrario.tipsterpro.io.model;

public class JsonMyLeaderBoard extends JsonLeaderBoardUser {
}
