/*
 * A ValueHolder that passes its int value to the superclass and adds a float weight, which stays 0
 * until set.
 */
package app.widget;

import eventbus.ValueHolder;

public class WeightedItem extends ValueHolder {
	private float weight;
	
	public WeightedItem(int value) {
        super(value);
    }

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

}
