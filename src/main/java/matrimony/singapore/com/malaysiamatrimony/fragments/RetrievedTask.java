/*
 * Declares an empty package-private marker interface with no methods.
 */
package matrimony.singapore.com.malaysiamatrimony.fragments;

interface RetrievedTask {
}
