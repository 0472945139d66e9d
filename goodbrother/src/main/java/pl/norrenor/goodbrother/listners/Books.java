/*
 * Declares an empty class with no fields or methods, and, unlike the other classes in this
 * package, it does not implement Listener.
 */
package pl.norrenor.goodbrother.listners;

public class Books
{
}
