/*
 * Fixed pool of greeting lines; the join listener picks one at random.
 */
package de.evvenia.joinmessage.messages;

public abstract class RandomMessages {

	public static String[] randomMessage = { "Did you lost you pickaxe?", "Welcome, say hi...", "What's on...", "enjoy playing...", "hi what about a coffee?", "Hey do you have a nice day?..."};
	
}
