/*
 * Holds one move: a direction, a distance and the command text, defaulting to stationary with
 * distance 0.
 */
package com.yc011979.game.framework;

public class MoveCommand {

	public MoveType mMoveType = MoveType.stationary;
	public int mDistance = 0;
	public String mCommand;
	
	public MoveCommand(MoveType type, int distance, String command){
		this.mDistance = distance;
		this.mMoveType = type;
		this.mCommand = command;
	}
	
	
	public enum MoveType{
		left, right, up, down, stationary;
	}
	
}
