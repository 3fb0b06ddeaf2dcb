/*
 * Plain holder for one card's name, number and associated word, all kept as strings.
 */
package com.pelredor.whatson.poker.dataobj;

public class Card
{
	public String name;
	public String num;
	public String assoc;
	public Card(String name, String num, String assoc)
	{
		this.name = name;
		this.num = num;
		this.assoc = assoc;
	}
}
