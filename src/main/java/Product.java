/**
 * One product of the table: its name, price, nutrients per unit, the smell, look and taste
 * ratings (1 to 10), and dish (1 when it is served in whole units, else 0).
 */
public class Product {
	String name;
	float price;
	float calories;
	float proteins;
	float fats;
	float carbohydrates;
	float smell;
	float look;
	float taste;
	int dish;

	public void setName(String name) {this.name=name;}
	public String getName() {return name;}
	public void setPrice(float price) {this.price=price;}
	public float getPrice() {return price;}
	public void setCalories(float calories) {this.calories=calories;}
	public float getCalories() {return calories;}
	public void setProteins(float proteins) {this.proteins=proteins;}
	public float getProteins() {return proteins;}
	public void setFats(float fats) {this.fats=fats;}
	public float getFats() {return fats;}
	public void setCarbohydrates(float carbohydrates) {this.carbohydrates=carbohydrates;}
	public float getCarbohydrates() {return carbohydrates;}
	public void setSmell(float smell) {this.smell=smell;}
	public float getSmell() {return smell;}
	public void setLook(float look) {this.look=look;}
	public float getLook() {return look;}
	public void setTaste(float taste) {this.taste=taste;}
	public float getTaste() {return taste;}
	public void setDish(int dish) {this.dish=dish;}
	public int getDish() {return dish;}
}
