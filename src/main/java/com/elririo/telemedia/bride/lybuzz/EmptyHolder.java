/*
 * Declares an empty class with no fields or methods.
 */
package com.elririo.telemedia.bride.lybuzz;

class EmptyHolder
{
}
