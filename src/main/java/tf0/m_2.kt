/*
 * Declares an empty public interface with no members to implement.
 */
package tf0

public interface m_2
